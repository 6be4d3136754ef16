package it.zenvolio.propulse.ui.home.map

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.androidmapsextensions.GoogleMap
import com.androidmapsextensions.Marker
import com.androidmapsextensions.MarkerOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.q.j.c_2
import com.bumptech.glide.q.k.b_2
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.topcontierra.blend.R
import e.a.v
import e.a.x
import it.zenvolio.propulse.model.EquipmentUiModel
import it.zenvolio.propulse.ui.common.EquipmentPin
import it.zenvolio.propulse.util.toBitmap

class MapFragment {
    class MarkerRefreshAction(
        private val equipment: EquipmentUiModel,
        private val fragment: MapFragment,
        private val marker: Marker
    ) : () -> Unit {
        override fun invoke() {
            refresh()
        }

        private fun refresh() {
            fragment.navigator.openEquipment(fragment, equipment.properties.id, MapFragment.requestCode)
        }
    }

    object NoOpAction : () -> Unit {
        override fun invoke() {
            noOp()
        }

        private fun noOp() {
        }
    }

    /**
     * Only onFinish runs the callback, so a cancelled camera move skips it.
     */
    class FinishCallback(private val onFinished: () -> Unit) : GoogleMap.CancelableCallback {
        override fun onFinish() {
            onFinished()
        }

        override fun onCancel() {
        }

    }


    class MarkerSource(private val fragment: MapFragment, private val equipment: EquipmentUiModel) : x<MarkerOptions> {
        override fun a(emitter: v<MarkerOptions>) {
            // This throws if the fragment is detached when the source is subscribed.
            val context = fragment.context!!
            Glide.with(context)
                .asBitmap()
                .load(equipment.imageUrl)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.a))
                .into(MarkerImageTarget(this, emitter))
        }

        class MarkerImageTarget(
            val source: MarkerSource, private val emitter: v<MarkerOptions>
        ) : c_2<Bitmap>() {
            override fun f(errorDrawable: Drawable?) {
                // This still emits exactly one value, built by createMarkerOptionsFor without the
                // downloaded bitmap, instead of ending in an error.
                emitter.onSuccess(source.fragment.createMarkerOptionsFor(source.equipment))
            }

            override fun b(resource: Bitmap, transition: b_2<in Bitmap>?) {
                val inflater = LayoutInflater.from(source.fragment.requireContext())
                // No parent is given because the view is only drawn into a bitmap and never
                // attached.
                val view = inflater.inflate(R.layout.view_item_marker, null)
                val frameLayout = view as FrameLayout

                // The bitmap is scaled to half its width and height times density. For example, a
                // 100×80 px image at density 3.0 becomes 150×120 px.
                val scale = source.fragment.resources.displayMetrics.density
                val scaledBitmap =
                    Bitmap.createScaledBitmap(
                        resource, (resource.width * scale * .5f).toInt(),
                        (resource.height * scale * .5f).toInt(), true
                    )
                frameLayout.findViewById<ImageView>(R.id.image).setImageBitmap(scaledBitmap)
                // As in the list, the color must be hex digits without '#', or parseColor throws.
                frameLayout.findViewById<EquipmentPin>(R.id.equipment_pin).setStroke(Color.parseColor("#" + source.equipment.properties.color))

                val opts = MarkerOptions()
                // Coordinates are stored longitude first, while LatLng takes latitude first.
                opts.position(
                    LatLng(
                        source.equipment.geometry.coordinates[1],
                        source.equipment.geometry.coordinates[0]
                    )
                )

                opts.icon(BitmapDescriptorFactory.fromBitmap(frameLayout.toBitmap()))
                opts.title(source.equipment.displayValue)
                emitter.onSuccess(opts)
            }

        }
    }
}

/*
 * Fetches one page of units with their notification settings for an alarm type and unit name. The
 * user and token are zipped into a pair of user id and token, and the page index is turned into an
 * offset for the repository. The response then goes through two steps in order. First, units that
 * are not customized receive the list's default channel flags. Second, the response is moved to
 * the requested page with moveToPage.
 */
package it.zenvolio.propulse.usecase.notifications

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import it.zenvolio.propulse.entity.NotificationsUnitListResponse
import it.zenvolio.propulse.entity.User
import it.zenvolio.propulse.repository.NotificationRepository
import it.zenvolio.propulse.repository.UserService
import it.zenvolio.propulse.usecase.BaseParams
import javax.inject.Inject

class NotificationsUnitListUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val notificationsRepository: NotificationRepository

) : UseCase<NotificationsUnitListUseCase.UnitListParams, NotificationsUnitListResponse>(schedulerProvider) {

    companion object {

        /**
         * Declared as a getter, so each access builds a new transformer. It holds no state and
         * always maps with the same applier.
         */
        private val unitListTransformer : ObservableTransformer<NotificationsUnitListResponse, NotificationsUnitListResponse> get() = ObservableTransformer {
            upstream -> upstream.map(UnitListDefaultsApplier)
        }

    }

    /**
     * All three fields are required. The same page value sets the request offset and is later
     * passed to UnitListPageMapper, so the response is moved to the page that produced it.
     */
    data class UnitListParams(val alarmType: String,
                      val unitName: String,
                      val page: Int) : BaseParams()

    override fun buildObservable(params: UnitListParams): Observable<NotificationsUnitListResponse> {

        return Observable.zip(authRepository.getUser(), authRepository.getAccessToken(), UnitListUserInfoZipper)
                .flatMap {
                    // The page index is turned into an offset of whole pages
                    notificationsRepository.getNotificationsUnitList(
                            it.first,
                            params.alarmType,
                            params.unitName,
                            params.page * NotificationRepository.defaults.pageSize,
                            NotificationRepository.defaults.pageSize,
                            it.second
                    )
                }
                .compose(unitListTransformer)
                .map(UnitListPageMapper(params))
    }

    private object UnitListUserInfoZipper : BiFunction<User, String, Pair<String, String>> {
        override fun apply(t1: User, t2: String) = Pair(t1.userId, t2)
    }

    /**
     * A class rather than an object because each call needs its own params captured.
     */
    private class UnitListPageMapper(private val params: UnitListParams) : Function<NotificationsUnitListResponse, NotificationsUnitListResponse> {
        override fun apply(t: NotificationsUnitListResponse): NotificationsUnitListResponse = t.moveToPage(params.page)
    }

    private object UnitListDefaultsApplier: Function<NotificationsUnitListResponse, NotificationsUnitListResponse> {

        // Units that are not customized take the list's default channel settings
        fun applyDefaults(list: NotificationsUnitListResponse): NotificationsUnitListResponse {
            // For example, with default mail true, push false and web true, each entry that is not
            // customized ends with exactly those three flags, whatever it held before.
            list.entries.forEach {

                // Only an explicit false triggers the copy, so an entry marked as customized keeps
                // its own flags.
                if(it.customized == false){
                    it.mailEnabled = list.defaultMailEnabled
                    it.pushEnabled = list.defaultPushEnabled
                    it.webEnabled = list.defaultWebEnabled
                }

            }

            // Entries are changed in place, so the same response object is returned with its flags
            // updated rather than a copy.
            return list
        }

        override fun apply(t: NotificationsUnitListResponse): NotificationsUnitListResponse {

            return applyDefaults(t)

        }
    }

}

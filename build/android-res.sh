#!/usr/bin/env bash
# Runs at Maven phase "initialize" (exec-maven-plugin), after maven-dependency-plugin has copied every AAR of
# the build to target/aar-files/main/<groupId>.<artifactId>-<version>.aar (test-scope ones to .../test/).
#  0. unzips each AAR into target/aar/<name>/ (target/aar-test/<name>/)
#  1. extracts each main AAR's classes.jar (and libs/*.jar) into target/classes (test AARs: see below)
#  1b. copies the Kotlin sources of src/main/java to target/src-main, the sources Maven compiles
#  2. runs aapt2 (compile each res dir, then one link) over src/main/res + every AAR's res/: writes R.java for the app package(s) and every
#     library package into target/generated-sources/r, and the linked resource apk target/resources.ap_
#  3. writes target/test-classes/com/android/tools/test_config.properties, pointing Robolectric to the
#     manifest and the resource apk (binary resources mode).
set -euo pipefail
BASEDIR=${1:?basedir}
T="$BASEDIR/target"
APP_PKG=${APP_PKG:-it.zenvolio.propulse}        # manifest package
EXTRA_APP_PKGS=${EXTRA_APP_PKGS:-com.topcontierra.blend}   # more packages that get the same R
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
command -v "$AAPT2" >/dev/null || { echo "android-res.sh: $AAPT2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# Every build starts from fresh class dirs: kapt sees target/classes, and stale classes of our own there make
# Dagger skip generating *_MembersInjector (it finds the old ones), after which javac's stale-file cleanup removes them.
rm -rf "$T/classes" "$T/test-classes" "$T/aar-test-classes" "$T/kotlin-classes" "$T/kotlin-test-classes" \
       "$T/kapt-classes" "$T/kaptStubs" "$T/src-main" "$T/generated-sources/kapt" "$T/generated-test-sources/kapt" "$T/maven-status"

# Only the AARs Maven resolved in this build (target/aar-order*.txt from dependency:list): target/aar-files/ may
# still hold .aar files of versions used by an earlier build (copy-dependencies never deletes).
resolved_aars() { # $1 = list file -> "groupId artifactId version" per line, in Maven's resolution order
  [ -f "$1" ] || return 0
  grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:aar:[^: ]+' "$1" | awk -F: '{print $1, $2, $4}' | awk '!seen[$0]++'
}
unzip_aars() { # $1 = dir of .aar files, $2 = destination, $3 = list file
  local g a v n
  rm -rf "$2"; mkdir -p "$2"
  while read -r g a v; do
    n="$g.$a-$v"
    [ -f "$1/$n.aar" ] || { echo "android-res.sh: missing $1/$n.aar" >&2; exit 1; }
    unzip -qo "$1/$n.aar" -d "$2/$n" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' 2>/dev/null || true
  done < <(resolved_aars "$3")
}
unzip_aars "$T/aar-files/main" "$T/aar" "$T/aar-order.txt"
unzip_aars "$T/aar-files/test" "$T/aar-test" "$T/aar-order-test.txt"

extract_classes() { # $1 = dir of unpacked AARs, $2 = destination class dir
  local d j
  mkdir -p "$2"
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'module-info.class' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 2>/dev/null
    done
  done
  return 0
}
extract_classes "$T/aar" "$T/classes"

# test-only AARs (androidx.test:monitor from Robolectric): their classes are unzipped into target/test-classes by
# maven-antrun at test-compile, AFTER the Kotlin test compile: monitor 1.8.0 carries Kotlin 2.x
# metadata that makes kotlinc 1.7 crash, and tests need it only at run time.

# The Kotlin sources of src/main/java; its stale Java files (di/DaggerAppComponent.java, R$*.java) stay out of the compile
SRC="$T/src-main"; rm -rf "$SRC"; mkdir -p "$SRC"
(cd "$BASEDIR/src/main/java" && find . -name '*.kt' | xargs -r cp --parents -t "$SRC")

GEN="$T/generated-sources/r"
rm -rf "$GEN" "$T/res-compiled"; mkdir -p "$GEN" "$T/res-compiled"
pkgs=("$EXTRA_APP_PKGS")
# Library order: as Maven resolved them (dependency:list): dependents before their dependencies.
dirs=()
while read -r g a v; do dirs+=("$T/aar/$g.$a-$v"); done < <(resolved_aars "$T/aar-order.txt")
overlays=()   # aapt2 -R: the LAST one given wins a conflict, so dependencies first, app last
for d in "${dirs[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z="$T/res-compiled/$(basename "$d").zip"
    "$AAPT2" compile --dir "$d/res" -o "$z"
    overlays=(-R "$z" "${overlays[@]}")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
"$AAPT2" compile --dir "$BASEDIR/src/main/res" -o "$T/res-compiled/app.zip"
overlays+=(-R "$T/res-compiled/app.zip")
extra=$(printf '%s\n' "${pkgs[@]}" | awk '!seen[$0]++' | paste -sd: -)
"$AAPT2" link --auto-add-overlay \
  --manifest "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${overlays[@]}" \
  --java "$GEN" --extra-packages "$extra" \
  -o "$T/resources.ap_"
echo "android-res.sh: $(find "$GEN" -name R.java | wc -l) R.java ($APP_PKG:$extra), $T/resources.ap_"

# Robolectric reads com/android/tools/test_config.properties from the test class path (what AGP writes).
ASSETS="$BASEDIR/src/main/assets"; [ -d "$ASSETS" ] || { ASSETS="$T/empty-assets"; mkdir -p "$ASSETS"; }
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
P

#!/usr/bin/env bash
# Prepares an Android module for a plain Maven build (run by exec-maven-plugin in generate-sources).
#   usage: android-res.sh <basedir> <build-dir> <app-package> [<extra-packages, colon-separated>]
# Expects maven-dependency-plugin:copy-dependencies (includeTypes=aar, prependGroupId, stripVersion)
# to have copied every AAR, direct and transitive, to
#   <build-dir>/aars/main/<groupId>.<artifactId>.aar   (compile/runtime scope)
#   <build-dir>/aars/test/<groupId>.<artifactId>.aar   (test scope, e.g. androidx.test:monitor)
# Does:
#   1. unpacks each AAR to <build-dir>/aars/<scope>/<groupId>.<artifactId>/ and extracts its
#      classes.jar (+ libs/*.jar) into target/classes resp. target/test-classes, so javac, kotlinc
#      and surefire see them (Maven itself never puts an AAR on a class path). Because these
#      classes sit in the output directory, Kotlin must use the K2 front end (Kotlin >= 2.0);
#   2. runs aapt (v1; ANDROID_AAPT_MODE=aapt2 selects aapt2, both from Debian's package "aapt")
#      over the app res + every AAR's res (app wins over libraries), generating R.java for the
#      app package and every library package that has resource symbols, and the binary resource
#      apk (resources.arsc + compiled xml + app and AAR assets) that Robolectric loads;
#   3. writes com/android/tools/test_config.properties (Robolectric's "build system API") to
#      target/test-classes.
set -euo pipefail

BASE=$1
BUILD=$2
APP_PKG=$3
APP_EXTRA=${4:-}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES not found (apt-get install android-framework-res)" >&2; exit 1; }

AARS=$BUILD/aars
OUT=$BUILD/android
GEN=$BUILD/generated-sources/r
mkdir -p "$OUT" "$GEN" "$BUILD/classes" "$BUILD/test-classes/com/android/tools"

extract() { # jar destdir
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

# 1. AAR classes onto the class path
for scope in main test; do
  dest=$BUILD/classes; [ "$scope" = test ] && dest=$BUILD/test-classes
  mkdir -p "$dest"
  for aar in "$AARS/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"; mkdir -p "$dir"
    extract "$aar" "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && extract "$j" "$dest"
    done
  done
done

# 2. resources: app res first (left-most -S wins), then every AAR's res
RES_ARGS=()
[ -d "$BASE/src/main/res" ] && RES_ARGS+=(-S "$BASE/src/main/res")
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS+=(-A "$BASE/src/main/assets")
[ -d "$BUILD/generated-assets" ] && ASSET_ARGS+=(-A "$BUILD/generated-assets")
PKGS=()
for aar in "$AARS/main"/*/; do
  [ -d "$aar" ] || continue
  aar=${aar%/}
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then RES_ARGS+=(-S "$aar/res"); fi
  if [ -d "$aar/assets" ] && [ -n "$(ls -A "$aar/assets")" ]; then ASSET_ARGS+=(-A "$aar/assets"); fi
  # an R class is needed for every library that has resource symbols (non-empty R.txt)
  if [ -s "$aar/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  fi
done
[ -n "$APP_EXTRA" ] && PKGS+=(${APP_EXTRA//:/ })
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

MANIFEST=$BASE/src/main/AndroidManifest.xml
cp "$MANIFEST" "$OUT/AndroidManifest.xml"

rm -f "$OUT/resources.ap_"
rm -rf "$GEN"; mkdir -p "$GEN"
if [ "${ANDROID_AAPT_MODE:-aapt}" = aapt2 ]; then
  # aapt2 (also in Debian's "aapt" package): compile each res dir, link libraries as overlays, app last
  FLAT=$OUT/flat; rm -rf "$FLAT"; mkdir -p "$FLAT"
  LINK_ARGS=()
  i=0
  for ((k=${#RES_ARGS[@]}-1; k>=1; k-=2)); do          # reverse order: app res must come last
    dir=${RES_ARGS[$k]}; i=$((i+1))
    aapt2 compile --dir "$dir" -o "$FLAT/$i.zip"
    LINK_ARGS+=(-R "$FLAT/$i.zip")
  done
  aapt2 link --auto-add-overlay \
    --manifest "$OUT/AndroidManifest.xml" \
    -I "$FRAMEWORK_RES" \
    "${LINK_ARGS[@]}" "${ASSET_ARGS[@]}" \
    --java "$GEN" \
    ${EXTRA:+--extra-packages "$EXTRA"} \
    -o "$OUT/resources.ap_"
else
  "$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
    -M "$OUT/AndroidManifest.xml" \
    -I "$FRAMEWORK_RES" \
    "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
    -J "$GEN" \
    ${EXTRA:+--extra-packages "$EXTRA"} \
    -F "$OUT/resources.ap_"
fi

# 3. Robolectric build-system API (keys read by org.robolectric.internal.DefaultManifestFactory 4.18.1)
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res.sh: R.java for $APP_PKG${EXTRA:+:$EXTRA}; apk $OUT/resources.ap_"

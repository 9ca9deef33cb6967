#!/bin/sh
# Android build steps that Maven has no plugin for: unpacks the AARs, makes R with Debian's aapt,
# writes Robolectric's test config and builds the JNI libraries for the host.
# Usage: sh build-android.sh <target dir> <java home>
set -e
T="$1"
JH="$2"
ROOT=$(pwd)
[ -d "$JH/include" ] || JH=$(dirname "$JH")
mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$T/generated-sources/aapt" "$T/native"

RES_ARGS=""
PKGS=""
for scope in compile test runtime; do
  [ -d "$T/aars/$scope" ] || continue
  for aar in "$T"/aars/$scope/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    out="$T/classes"
    [ "$scope" = compile ] || out="$T/test-classes"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    if [ "$scope" = compile ] && [ -s "$dir/R.txt" ]; then
      [ -d "$dir/res" ] && RES_ARGS="$RES_ARGS -S $dir/res"
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      PKGS="$PKGS${PKGS:+:}$pkg"
    fi
  done
done

ASSETS=""
[ -d "$ROOT/src/main/assets" ] && ASSETS="-A $ROOT/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" $RES_ARGS $ASSETS \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$PKGS" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
PROPS

# FMOD stand-in (libfmod and libfmodL) and the app's own libsound over it.
JNI="-I$JH/include -I$JH/include/linux"
g++ -shared -fPIC -O2 -o "$T/native/libfmod.so" -I"$ROOT/stubs/fmod" "$ROOT"/stubs/fmod/*.cpp
cp "$T/native/libfmod.so" "$T/native/libfmodL.so"
g++ -shared -fPIC -O2 $JNI -I"$ROOT/stubs/fmod" -o "$T/native/libsound.so" "$ROOT"/src/main/cpp/*.cpp \
  -L"$T/native" -lfmod -Wl,-rpath,'$ORIGIN'

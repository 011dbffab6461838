#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes on the class paths, and compiles
# the app's resources with theirs through Debian's aapt, making R for the app and for every library package.
# Robolectric finds the result through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
unpack() { # aar, folder for its classes
  local d="$t/aar/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF'; fi
  done
  if [ "$2" = "$t/classes" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    if [ -d "$d/res" ]; then
      # aapt1 does not know the <id name=".."/> shorthand
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$d/res")
    fi
  fi
}
for a in "$t"/aars/main/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/aars/test/*.aar; do
  [ -f "$t/aars/main/$(basename "$a")" ] || unpack "$a" "$t/test-classes"
done
aapt package -f -m --auto-add-overlay --min-sdk-version 21 -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$t/resources.ap_
android_custom_package=com.daldevel.sargodhagymkhanaclub
PROPS

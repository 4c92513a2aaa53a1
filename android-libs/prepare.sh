#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into TARGET/aar, merges their classes.jar into
# TARGET/android-libs.jar (androidx.test's into TARGET/test-libs.jar) and runs aapt over the app's
# resources and theirs: R.java for the app and for each AAR's package under TARGET/gen, the compiled
# TARGET/resources.ap_, and Robolectric's test_config.properties under TARGET/test-config.
# Usage: prepare.sh TARGET SRC_MAIN FRAMEWORK_RES_APK
set -euo pipefail
target=$(realpath "$1") main=$(realpath "$2") framework=$3

if [ ! -f "$target/android-libs.jar" ] || [ -n "$(find "$target/aar" -newer "$target/android-libs.jar")" ]; then
  rm -rf "$target/unpacked" "$target/classes-main" "$target/classes-test"
  mkdir -p "$target/unpacked" "$target/classes-main" "$target/classes-test"
  for aar in "$target"/aar/*.aar; do
    dir=$target/unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    case $(basename "$aar") in monitor-*) out=$target/classes-test ;; *) out=$target/classes-main ;; esac
    for classes in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$classes" ] && (cd "$out" && jar xf "$classes")
    done
  done
  rm -rf "$target"/classes-*/META-INF
  jar cf "$target/test-libs.jar" -C "$target/classes-test" .
  jar cf "$target/android-libs.jar" -C "$target/classes-main" .
fi

res=() packages=()
for dir in "$target"/unpacked/*; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
rm -rf "$target/gen"
mkdir -p "$target/gen" "$target/test-config/com/android/tools"
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${res[@]}" \
  "${assets[@]}" -I "$framework" -J "$target/gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"

cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=kr.obdafen.bandi
PROPS

#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks each AAR that maven-dependency-plugin copied into target/aar,
# puts its classes on the classpath (target/classes), and packages the app's and the AARs' resources with
# Debian's aapt, which writes the R classes and target/resources.ap_ that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$1
mkdir -p "$target/classes" "$target/aar-x" "$target/generated-sources/r"
res=(-S "$base/src/main/res")
packages=com.perrystreetsoftware
while IFS= read -r aar; do
  rel=${aar#"$target/aar/"}
  dir="$target/aar-x/${rel//\//_}"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
    done
    rm -rf "$target/classes/META-INF/MANIFEST.MF"
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages:$pkg"
  fi
done < <(find "$target/aar" -name '*.aar' | sort)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.welravia.mediaConvergence
PROPS

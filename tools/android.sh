#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (Maven puts none on a class path): each one's classes go in with the
# app's classes, and in aar-classes for Kotlin. Then compiles the app's resources with the AARs' ones through Debian's aapt: the R classes,
# the resource package, and the test_config.properties through which Robolectric finds them.
set -euo pipefail
target=$1
aars=$target/aars
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools" "$target/classes"
for file in "$aars"/*.aar; do
  dir=${file%.aar}
  if [ "$dir/.unpacked" -nt "$file" ]; then continue; fi
  rm -rf "$dir" && unzip -q -o "$file" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -qq -o "$jar" -d "$target/classes" -x 'META-INF/*'
      unzip -qq -o "$jar" -d "$target/aar-classes" -x 'META-INF/*'
      # Kotlin finds an AAR's top-level functions (kotpref's bulk) through its .kotlin_module file
      unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$target/aar-classes" 2>/dev/null || true
    fi
  done
  touch "$dir/.unpacked"
done
# aapt v10 refuses a format on android: attributes inside declare-styleable (constraintlayout 2.0.4)
values=$aars/constraintlayout/res/values/values.xml
sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$values"
args=() packages=()
for aar in "$aars"/*/; do
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  args+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
manifest=$(pwd)/src/main/AndroidManifest.xml
# R.integer.build_time: this build's real time in units of 10 s (CommonUtils.isBuildExpired reads it)
mkdir -p "$target/generated-res/values"
printf '<resources><integer name="build_time">%d</integer></resources>\n' $(( $(date +%s) / 10 )) \
  > "$target/generated-res/values/build_time.xml"
aapt package -f -m --auto-add-overlay -M "$manifest" -S src/main/res -S "$target/generated-res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=britetro.watertracker.waterreminder.drinkwaterapp
PROPS

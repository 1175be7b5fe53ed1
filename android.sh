#!/bin/sh
# Run by Maven (exec-maven-plugin) after copy-dependencies has put the AARs in target/aars:
# unpacks each AAR, puts its classes on the class path, has Debian's aapt make R (the app's and the
# AARs' that their code needs) and the resource apk, and points Robolectric at them.
set -e
t=$(pwd)/target
mkdir -p "$t/aar" "$t/r" "$t/classes" "$t/test-classes/com/android/tools"
for a in "$t"/aars/*.aar; do
    d="$t/aar/$(basename "$a" .aar)"
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$t/classes"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res -S "$t/aar/recyclerview/res" -S "$t/aar/core/res" -S "$t/aar/glide/res" \
    --extra-packages androidx.recyclerview:androidx.core:com.bumptech.glide \
    -J "$t/r" -F "$t/resources.apk"
javac -nowarn -d "$t/classes" $(find "$t/r" -name '*.java')
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.apk
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.jabar.filemanagersmart
PROPS

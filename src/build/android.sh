#!/bin/sh
# Maven's generate-sources step: unpacks every AAR that target/aars.txt lists (classes.jar and
# libs/*.jar into target/classes, which is on both class paths), then compiles the app's and the
# libraries' resources with Debian's aapt into R classes and target/app.ap_, and tells Robolectric
# where they are.
set -e
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf target/aar
mkdir -p target/aar target/classes target/generated-sources/r target/test-classes/com/android/tools
resources=""
packages=""
n=0
for aar in $(tr ':' ' ' < target/aars.txt); do
    n=$((n + 1))
    dir=target/aar/$n
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d target/classes; fi
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then resources="$resources -S $dir/res"; fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    case ":$packages:" in
        *":$package:"*) ;;
        *) packages="$packages${packages:+:}$package" ;;
    esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $resources \
    -I "$framework" -J target/generated-sources/r --extra-packages "$packages" -F target/app.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/target/app.ap_
android_custom_package=com.lormebex.shayaristatus
PROPERTIES

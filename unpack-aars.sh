#!/usr/bin/env bash
# Run by the Maven build in target/: Maven puts no AAR on a class path, so this unpacks each one,
# its classes.jar into classes/ and its res/ to aapt, which makes R for the app and for each AAR
# package, and the resource apk that Robolectric finds through test_config.properties.
set -e
mkdir -p aar-x classes r test-classes/com/android/tools
for a in aar/*.aar; do
    d=aar-x/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
    if [ -d "$d/res" ]; then
        res="$res -S $d/res"
        packages="$packages:$(grep -o 'package="[^"]*' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
    fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -J r -F resources.ap_ \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk
cat > test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_
android_custom_package=ru.belsalix.sensors
END

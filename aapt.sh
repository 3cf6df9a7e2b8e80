#!/bin/sh
# Runs in generate-sources: unzips the AARs that Maven copied to target/aar, puts their classes
# into target/classes (already on javac's and the tests' class path) and links all resources
# with aapt into R.java and target/res.apk (which Robolectric reads).
set -e
cd "$(dirname "$0")"
gen=target/generated-sources/r
rm -rf target/aar-x "$gen"
mkdir -p target/aar-x target/classes "$gen"
res=""
for aar in target/aar/*.aar; do
    dir=target/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes -x 'META-INF/*' >/dev/null 2>&1
    done
    # androidx.core's res/ holds all of support-compat's, and aapt rejects the two together.
    case "$aar" in *support-compat*) continue ;; esac
    [ -d "$dir/res" ] && res="$res -S $dir/res"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/res.apk \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.constraint:android.support.coordinatorlayout:android.support.v7.recyclerview:androidx.core:com.ncorti.slidetoact

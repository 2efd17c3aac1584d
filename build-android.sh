#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the AARs' classes on the class paths, links src/main/res
# and the AARs' res with aapt2 into target/resources.apk, generates the library R classes and
# tells Robolectric where the APK and manifest are.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar/x $T/res $T/generated-sources/r
mkdir -p $T/aar/x $T/res $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

packages=()
overlays=()
for aar in $T/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/x/$name
    unzip -q -o "$aar" -d "$dir"
    # Test-only AARs (Robolectric's androidx.test) go to the test classes.
    out=$T/test-classes
    [ -f "$T/aar/main/$name.aar" ] && out=$T/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages+=("$pkg")
    # appcompat-v7's res clash with androidx appcompat's; its R is generated from the same names.
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ $name != appcompat-v7-* ]]; then
        aapt2 compile --dir "$dir/res" -o "$T/res/$name.zip"
        overlays+=(-R "$T/res/$name.zip")
    fi
done
aapt2 compile --dir src/main/res -o $T/res/app.zip

# Every id of the committed R.java is pinned; dotted style names are looked up in the res.
styles=$(grep -rho '<style name="[^"]*"' src/main/res | sed 's/<style name="\(.*\)"/\1/')
awk -v styles="$styles" '
    BEGIN { n = split(styles, s, "\n"); for (i = 1; i <= n; i++) { k = s[i]; gsub(/\./, "_", k); dotted[k] = s[i] } }
    /static final class/ { type = $5 }
    /static final int [A-Za-z0-9_]+ = [0-9]+;/ && type != "styleable" {
        name = $5; id = $7; sub(/;/, "", id)
        if (type == "style" && name in dotted) name = dotted[name]
        printf "com.jd.dh.login:%s/%s = 0x%08x\n", type, name, id
    }' src/main/java/com/jd/dh/login/R.java > $T/stable-ids.txt

aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml -o $T/resources.apk \
    --package-id 0x79 --allow-reserved-package-id --auto-add-overlay \
    --stable-ids $T/stable-ids.txt --emit-ids $T/ids.txt \
    --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    "${overlays[@]}" -R $T/res/app.zip

# The app's R stays the committed one: the link must have given each of its names the same id.
missing=$(grep -vxFf $T/ids.txt $T/stable-ids.txt | grep -F -f <(sed 's/ = .*//' $T/ids.txt | sed 's/$/ =/') || true)
if [ -n "$missing" ]; then
    echo "Linked ids differ from R.java:" >&2
    echo "$missing" >&2
    exit 1
fi
rm $T/generated-sources/r/com/jd/dh/login/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.jd.dh.login
EOF

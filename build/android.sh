#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run in generate-sources:
# unpacks the resolved AARs (classes onto the class paths, res/ sanitised for Debian's aapt, built for API 29),
# jetifies the support-library classes, copies the fonts into the assets, links the resource table
# with aapt2, writes Robolectric's test_config.properties and checks R.java against the table.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$GEN" "$T/r-all" "$T/assets"
mkdir -p "$T/aars" "$GEN" "$T/r-all" "$T/classes" "$T/test-classes" "$T/assets/fonts"

list() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
main_aars=$(list "$T/aars-main.txt")
test_aars=$(list "$T/aars-test.txt")

res_dirs=() packages=()
unpack() { # $1: aar, $2: class output folder
  local aar=$1 out=$2 dir
  dir=$T/aars/$(basename "$aar" .aar)
  [ -d "$dir" ] && return 0
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$out"
  done
  [ "$out" = "$T/classes" ] || return 0
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ]; then
    sanitise "$dir/res"
    res_dirs+=("$dir/res")
  fi
}

sanitise() { # Debian's aapt reads API 29 resources only
  local res=$1
  find "$res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  find "$res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
    s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
    s{<item name="android:lStar">[^<]*</item>}{}g;
    s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
    s{<attr\s+format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g;
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;'
  find "$res" -name '*.xml' -path '*/layout*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

for aar in $main_aars; do unpack "$aar" "$T/classes"; done
for aar in $test_aars; do unpack "$aar" "$T/test-classes"; done

# view-pager-transforms is built on the support library's ViewPager: point it at androidx's, as jetifier does.
find "$T/classes/com/ToxicBakery" -name '*.class' -print0 | xargs -0 -r java build/Jetify.java

# WriteTextFragment's fonts: copies of the machine's DejaVu fonts under the names the code gives.
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
dejavu=/usr/share/fonts/truetype/dejavu
i=0
for name in perfograma.otf brockscript.ttf cafe.otf coventry.ttf creattion.otf janda.ttf \
            littlelord.ttf mexcellent.otf precious.ttf quikhand.ttf rhumba.ttf; do
  faces=(DejaVuSans DejaVuSerif DejaVuSansMono DejaVuSans-Bold DejaVuSerif-Italic DejaVuSansCondensed
         DejaVuSans-Oblique DejaVuSerif-Bold DejaVuSansMono-Bold DejaVuSerifCondensed DejaVuSans-ExtraLight)
  cp "$dejavu/${faces[$i]}.ttf" "$T/assets/fonts/$name"
  i=$((i + 1))
done

# Debian's aapt2 links the table: aapt v1 needs attr as the first type, which R.java's numbers are not.
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd: -)
rm -rf "$T/flat" && mkdir -p "$T/flat"
libs=()
for res in "${res_dirs[@]}"; do
  aapt2 compile --dir "$res" -o "$T/flat/$(basename "$(dirname "$res")").zip"
  libs+=(-R "$T/flat/$(basename "$(dirname "$res")").zip")
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --no-version-vectors "${libs[@]}" -R "$T/flat/app.zip" -A "$T/assets" \
  --java "$T/r-all" --extra-packages "$extra" 2> >(grep -v "warn: generated id 'android:id" >&2)

# The library R classes are compiled; the app's own R is the committed R.java.
( cd "$T/r-all" && find . -name R.java ! -path './com/example/collagemakereditor/*' -exec cp --parents {} "$GEN" \; )
javac -nowarn -d "$T/classes" $(find "$GEN" -name R.java)

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/assets
android_custom_package=com.example.collagemakereditor
EOF

# R.java keeps its numbers: every resource that exists in the table must have R.java's id.
aapt dump resources "$T/resources.ap_" \
  | sed -n 's/^ *resource 0x\([0-9a-f]*\) com\.example\.collagemakereditor:\([a-z]*\)\/\([A-Za-z0-9_.]*\).*/\2 \3 \1/p' \
  | awk '{gsub(/\./, "_", $2); print}' | sort -u > "$T/table-ids.txt"
perl -ne 'if (/static final class (\w+)/) { $t = $1 } elsif (/public static final int (\w+) = (\d+);/) { printf "%s %s %08x\n", $t, $2, $3 }' \
  src/main/java/com/example/collagemakereditor/R.java | sort -u > "$T/r-ids.txt"
mismatch=$(join <(awk '{print $1"/"$2, $3}' "$T/table-ids.txt" | sort) <(awk '{print $1"/"$2, $3}' "$T/r-ids.txt" | sort) | awk '$2 != $3')
if [ -n "$mismatch" ]; then
  echo "R.java and the resource table disagree (resource, table id, R.java id):" >&2
  echo "$mismatch" >&2
  exit 1
fi

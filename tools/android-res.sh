#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) from the project base dir.
# 1. unzips every AAR that maven-dependency-plugin copied to target/aar-files
# 2. puts their classes.jar / libs/*.jar contents into target/classes (so javac, kotlinc and surefire see them)
# 3. makes app + AAR resources digestible for Debian's aapt (Android 10 framework), see fix_res
# 4. aapt package: resource apk + merged assets for Robolectric, R.java for the app and every library package
set -euo pipefail
T=${1:-target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$T/aars; GEN=$T/generated-sources/aapt; OUT=$T/aapt
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$AARS" "$GEN" "$OUT"; mkdir -p "$AARS" "$GEN" "$OUT" "$T/classes"
uz() { local rc=0; unzip -qo "$@" || rc=$?; [ $rc -le 1 ] || [ $rc -eq 11 ] || exit $rc; }  # 11: a pattern matched nothing

# Make aapt2-era resources digestible for Debian's aapt (v1, Android 10 / API 29 framework).
fix_res() {
  local r=$1
  # API 31+ framework colours (@android:color/system_accent1_500 ...; material's -v31/-v34 dynamic-colour
  # palette) are unknown to the API 29 framework-res: substitute a neutral grey, keep the resources
  { grep -rlZ '@android:color/system_' "$r" || true; } | xargs -0r sed -i 's|@android:color/system_[a-z0-9_]*|#FF808080|g'
  # android:lStar (API 31). core declares styleable ColorStateListItem { lStar, android:lStar }:
  # keep the R field name ColorStateListItem_android_lStar via an app attr called android_lStar,
  # and colour files switch to app:lStar, which ColorStateListInflaterCompat reads as fallback.
  { grep -rlZ 'android:lStar' "$r" || true; } | xargs -0r sed -i \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' \
    -e 's#android:lStar=#app:lStar=#g' \
    -e '0,/<selector /{/xmlns:app=/!s#<selector #<selector xmlns:app="http://schemas.android.com/apk/res-auto" #}'
  # aapt2-only syntax in values: <id name=".."/> shorthand, format= on framework attrs inside a
  # styleable, <dimen>30%</dimen> (aapt takes fractions only as <item type="dimen">)
  find "$r" -path '*/values*' -name '*.xml' -print0 | xargs -0r sed -i \
    -e 's#<id name="\([^"]*\)"/>#<item name="\1" type="id"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p*\)</dimen>#<item name="\1" type="dimen">\2</item>#g'
  # aapt2 accepts forward @id/ references in layouts etc., aapt wants @+id/
  find "$r" -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0r sed -i 's#="@id/#="@+id/#g'
  # <macro> (aapt2 only): inline the value at each @macro/ reference, then drop the definitions
  if grep -qs '<macro ' "$r"/values/*.xml; then
    sed -n 's#^ *<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([<"]\\)|\2\\1|g#p' "$r"/values/*.xml > "$r/../macros.sed"
    { grep -rlZ '@macro/' "$r" || true; } | xargs -0r sed -i -f "$r/../macros.sed"
    sed -i '/<macro name=/d' "$r"/values/*.xml
  fi
}

mkdir -p "$OUT/assets" "$AARS/_app"
cp -r src/main/res "$AARS/_app/res" && fix_res "$AARS/_app/res"
[ -d src/main/assets ] && cp -r src/main/assets/. "$OUT/assets/"
RES=(-S "$AARS/_app/res")          # -S order: app first, then the libraries (first match wins)
for f in "$T"/aar-files/*.aar; do
  d=$AARS/$(basename "$f" .aar)
  uz "$f" 'classes.jar' 'libs/*' 'res/*' 'assets/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && uz "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' '*module-info.class' 'META-INF/versions/*' 2>/dev/null
  done
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$OUT/assets/"
  [ -d "$d/res" ] && { fix_res "$d/res"; RES+=(-S "$d/res"); }
done

aapt package -f --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" -A "$OUT/assets" \
  -I "$FRAMEWORK" --min-sdk-version 21 --target-sdk-version 34 \
  -F "$OUT/resources.ap_" -J "$OUT" --output-text-symbols "$OUT"   # (-J needed for R.txt; that R.java is unused)

# R classes from symbol files (like AGP): the app's R gets every symbol of $OUT/R.txt, each library
# package the symbols its own R.txt names, with the final ids. (aapt --extra-packages would write
# 30+ copies of the full 2 MB R.java, which makes kotlinc/javac slow.)
genR() {  # genR <package> <symbols file with the names wanted or ->
  local pkg=$1 dir=$GEN/${1//.//}; mkdir -p "$dir"
  awk -v pkg="$pkg" 'NR==FNR { k=$2" "$3; full[k]=$0; next }
    { k=$2" "$3; if (k in full && !(k in seen)) { seen[k]=1; print full[k] } }' "$OUT/R.txt" "$2" |
  sort -s -k2,2 | awk -v pkg="$pkg" '
    BEGIN { print "package " pkg ";\n\npublic final class R {" }
    $2 != t { if (t != "") print "  }"; t = $2; print "  public static final class " t " {" }
    $1 == "int[]" { v = $0; sub(/^[^{]*/, "", v); print "    public static final int[] " $3 " = " v ";"; next }
                  { print "    public static final int " $3 " = " $4 ";" }
    END { if (t != "") print "  }"; print "}" }' > "$dir/R.java"
}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
genR "$APP_PKG" "$OUT/R.txt"
n=0
for m in "$AARS"/*/AndroidManifest.xml; do
  r=$(dirname "$m")/R.txt; [ -s "$r" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ "$pkg" = "$APP_PKG" ] || { genR "$pkg" "$r"; n=$((n+1)); }
done
echo "android-res: $(ls "$T"/aar-files | wc -l) AARs, R for $APP_PKG + $n library packages, $(stat -c %s "$OUT/resources.ap_") bytes of resources"

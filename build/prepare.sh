#!/usr/bin/env bash
# Runs at generate-sources (pom.xml): puts the AARs' classes on the class path (target/classes), links the
# resources with Debian's aapt into target/app.ap_ and the R classes, copies the sources that the build takes
# (src/main/java less build/excluded-sources.txt) to target/src-main, and tells Robolectric where all that is.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/aar" "$t/libres" "$t/generated-sources/r"

# 1. AARs: classes.jar and libs/*.jar onto the class path; res/ kept for aapt, less what the API-29 framework lacks.
if [ ! -f "$t/aar/.stamp" ] || [ "$root/pom.xml" -nt "$t/aar/.stamp" ]; then
  rm -rf "$t/aar" "$t/libres"; mkdir -p "$t/aar" "$t/libres"
  for a in "$t"/aars/*.aar; do
    n=$(basename "$a" .aar)
    unzip -q -o "$a" -d "$t/aar/$n"
    for j in "$t/aar/$n/classes.jar" "$t/aar/$n"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes"
    done
    if [ -d "$t/aar/$n/res" ] && [ -n "$(ls -A "$t/aar/$n/res")" ]; then
      mkdir -p "$t/libres/$n"
      for d in "$t/aar/$n/res"/*; do
        q=$(basename "$d")
        # folders for API 30 and above are not in the API-29 framework
        if echo "$q" | grep -qE -- '-v(3[0-9]|[4-9][0-9])($|-)'; then continue; fi
        mkdir -p "$t/libres/$n/$q"
        for f in "$d"/*; do
          cp "$f" "$t/libres/$n/$q/"
        done
        # android:lStar is not in the API-29 framework: left out. aapt2 forms that aapt (v1) reads otherwise:
        # <id> tags, formats given to the framework's attrs, ids named in a layout before the one that makes them.
        perl -pi -e 's/\s*android:lStar="[^"]*"//g; s/\s*<attr name="android:lStar"\s*\/>//g; s/"\@id\//"\@+id\//g' "$t/libres/$n/$q"/*.xml 2>/dev/null || true
        if [ "${q%%-*}" = values ]; then
          perl -0pi -e 's/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item type="dimen" name="$1">$2<\/item>/g; s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr((?:\s+format="[^"]*")?)\s+name="(android:[^"]*)"((?:\s+format="[^"]*")?)\s*\/>/<attr name="$2"\/>/g' "$t/libres/$n/$q"/*.xml
        fi
      done
    fi
  done
  touch "$t/aar/.stamp"
fi

# 2. Resources: the app's first, then the libraries'; R for the app package and every library package.
pkgs=$(for m in "$t"/aar/*/AndroidManifest.xml; do
  d=$(dirname "$m"); [ -d "$t/libres/$(basename "$d")" ] || continue
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1
done | sort -u | paste -sd: -)
pkgs="com.prinetro.frames.photo.app:com.norbeza.group.android.ads${pkgs:+:$pkgs}"
libres=()
for d in "$t"/libres/*; do [ -d "$d" ] && libres+=(-S "$d"); done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${libres[@]}" "${assets[@]}" \
  -I "$framework" -J "$t/generated-sources/r" --extra-packages "$pkgs" -F "$t/app.ap_"
python3 "$root/build/swap_types.py" "$t/app.ap_" "$t/generated-sources/r"
# androidx.core reads ColorStateListItem_android_lStar, an attr the API-29 framework lacks: that index names the
# library's own lStar attr, the nearest the linked table holds.
grep -rl 'int ColorStateListItem_lStar = ' "$t/generated-sources/r" | xargs -r perl -pi -e \
  's/^(\s*)public static final int ColorStateListItem_lStar = (\d+);/$&\n$1public static final int ColorStateListItem_android_lStar = $2;/'

# 3. Sources, less the parts that don't compile yet; the SDK stand-ins of stubs/sdk go with them, and the
#    stand-in server of stubs/server to the test class path.
python3 - "$root" <<'PY'
import fnmatch, os, shutil, sys
root = sys.argv[1]
src, dst = os.path.join(root, 'src/main/java'), os.path.join(root, 'target/src-main')
pats = [l.strip() for l in open(os.path.join(root, 'build/excluded-sources.txt')) if l.strip() and not l.startswith('#')]
def copy(src, dst, pats=()):
    shutil.rmtree(dst, ignore_errors=True)
    os.makedirs(dst)
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if any(fnmatch.fnmatch(rel, p) for p in pats):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(d, f), os.path.join(dst, rel))
copy(src, dst, pats)
for d, _, files in os.walk(os.path.join(root, 'stubs/sdk')):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), os.path.join(root, 'stubs/sdk'))
        os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(d, f), os.path.join(dst, rel))
copy(os.path.join(root, 'stubs/server'), os.path.join(root, 'target/stubs-server'))
PY

# 4. Where Robolectric finds the linked resources.
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/app.ap_
android_custom_package=com.prinetro.frames.photo.app
PROPS

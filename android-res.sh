#!/usr/bin/env bash
# Called by Maven (antrun, generate-sources phase) AFTER maven-dependency-plugin:copy-dependencies has copied
# every .aar dependency into target/aar/main (compile scope) and target/aar/test (all scopes).
#  1. copies each AAR's classes.jar (+ libs/*.jar) contents into target/classes (main) or target/test-classes (test-only)
#  2. runs Debian's aapt v1 over src/main/res + every main AAR's res/ -> R.java (app + library packages) + resources apk
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
BASE="${1:?basedir}"
T="$BASE/target"
APP_PKG="${2:?app package}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/android"

unpack_classes() { # $1 = aar dir, $2 = dest
  local d="$1" dest="$2" j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$dest"
  done
}

# 0. explode each .aar into target/aar/x/main/<name> or target/aar/x/test/<name> (test = not also in main)
rm -rf "$T/aar/x" "$T/aar/res"; mkdir -p "$T/aar/x/main" "$T/aar/x/test" "$T/aar/res"
for a in "$T"/aar/main/*.aar; do unzip -qo "$a" -d "$T/aar/x/main/$(basename "$a" .aar)"; done
for a in "$T"/aar/test/*.aar; do
  n=$(basename "$a" .aar)
  [ -f "$T/aar/main/$n.aar" ] || unzip -qo "$a" -d "$T/aar/x/test/$n"
done

# 1. classes
for d in "$T"/aar/x/main/*/; do unpack_classes "$d" "$T/classes"; done
for d in "$T"/aar/x/test/*/; do unpack_classes "$d" "$T/test-classes"; done

# 2. aapt
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$T"/aar/x/main/*/; do
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 compatibility fixes on a copy of the AAR's res/
    r="$T/aar/res/$(basename "$d")"; mkdir -p "$r"; cp -r "$d/res/." "$r/"
    find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # forward @id/ references (id declared later with @+id) are an error in aapt v1
    find "$r" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$r")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
ASSETS="$BASE/src/main/assets"; ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" \
  -F "$T/android/resources.ap_"

# 3. Robolectric build-system API file
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$T/android/resources.ap_
android_custom_package=$APP_PKG
PROPS

#!/usr/bin/env bash
# Installs what the build needs and skips what is already there:
# Debian's aapt and framework-res.apk, and React Native 0.59.10's Maven repository from its npm tarball.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
if [ ! -d rn-maven/com/facebook/react/react-native/0.59.10 ]; then
  tmp=$(mktemp -d)
  (cd "$tmp" && npm pack --silent react-native@0.59.10 >/dev/null && tar xzf react-native-0.59.10.tgz package/android)
  rm -rf rn-maven && mv "$tmp/package/android" rn-maven && rm -rf "$tmp"
fi

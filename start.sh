#!/usr/bin/env bash
# Starts the program in Robolectric as Android would, with the replacement server running, and prints
# the screen that shows (its activity and visible texts) and writes a PNG screenshot.
#   bash start.sh                                  # the launcher activity
#   bash start.sh --route /app/mailsetting         # an ARouter path
#   bash start.sh --activity com.netease.android.flamingo.setting.AboutActivity
#   bash start.sh --push '{"actionUrl":"/app/mailsetting"}'   # a push opened while the app is not running
#   options: --login email:password (log in first), --extra key=value (repeatable),
#            --steps "type:email=a@b.c;click:login;route:/app/accountmanager", --out file.png
set -euo pipefail
cd "$(dirname "$0")"
args=(); extras=""
while [ $# -gt 0 ]; do
  case "$1" in
    --route) args+=("-Dstart.route=$2"); shift 2 ;;
    --activity) args+=("-Dstart.activity=$2"); shift 2 ;;
    --push) args+=("-Dstart.push=$2"); shift 2 ;;
    --extra) extras="${extras:+$extras,}$2"; shift 2 ;;
    --steps) args+=("-Dstart.steps=$2"); shift 2 ;;
    --login) args+=("-Dstart.login=$2"); shift 2 ;;
    --out) args+=("-Dstart.out=$(realpath -m "$2")"); shift 2 ;;
    *) echo "unknown option $1" >&2; exit 2 ;;
  esac
done
[ -n "$extras" ] && args+=("-Dstart.extras=$extras")
# Native graphics draw the screenshot where Robolectric ships them (x86_64); elsewhere it stays blank.
[ "$(uname -m)" = "x86_64" ] && args+=("-Drobolectric.graphicsMode=NATIVE")
mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false "${args[@]}" 2>&1 \
  | grep -v -E '^\[Robolectric\] WARN|^WARNING: |^\s*at |^\[INFO\]|^$' || true

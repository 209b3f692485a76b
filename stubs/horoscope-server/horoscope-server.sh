#!/bin/bash
# Starts/stops the horoscope readings stand-in (server.js) on 127.0.0.1:8093, in the background.
#   horoscope-server.sh start   starts it and waits until it answers
#   horoscope-server.sh stop
set -euo pipefail
DIR=$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)
PORT=${HOROSCOPE_PORT:-8093}
RUN="$DIR/run"

case "${1:-}" in
  start)
    if curl -fs "http://127.0.0.1:$PORT/" >/dev/null 2>&1; then echo "[horoscope-server] already running"; exit 0; fi
    rm -rf "$RUN"; mkdir -p "$RUN"
    (cd "$DIR" && exec setsid node server.js >"$RUN/server.out" 2>&1 </dev/null) &
    echo $! > "$RUN/server.pid"
    for _ in $(seq 1 100); do
      if curl -fs "http://127.0.0.1:$PORT/" >/dev/null 2>&1; then echo "[horoscope-server] up on http://127.0.0.1:$PORT"; exit 0; fi
      sleep 0.1
    done
    echo "[horoscope-server] no answer on port $PORT"; cat "$RUN/server.out"; exit 1 ;;
  stop)
    if [ -f "$RUN/server.pid" ]; then kill "$(cat "$RUN/server.pid")" 2>/dev/null || true; rm -f "$RUN/server.pid"; fi
    echo "[horoscope-server] stopped" ;;
  *) echo "usage: $0 start|stop"; exit 2 ;;
esac

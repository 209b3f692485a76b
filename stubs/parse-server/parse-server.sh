#!/bin/bash
# Stand-in backend for the app's Parse features: the real Parse Server (8.6.94, from npm) on a local
# PostgreSQL 15, with LiveQuery, files on local disk and the cloud code in cloud/main.js.
#   parse-server.sh start    npm ci (if needed), PostgreSQL (apt install if missing), role/db, Parse Server;
#                            waits for /parse/health, exits non-zero with the log tail if it does not come up
#   parse-server.sh stop     stop Parse Server, then PostgreSQL
#   parse-server.sh status
#   parse-server.sh reset    drop and recreate the database, remove files/ (server must be stopped)
# App settings (src/main/res/values/settings.xml): appId vedic-library, clientKey vedic-library-client,
# server http://127.0.0.1:1337/parse/, LiveQuery ws://127.0.0.1:1337/. Runs as root (apt, runuser -u postgres).
# node_modules/, run/ (pid, server output), logs/, files/ and config.json are made here and git-ignored.
# Files may be uploaded before signing in (fileUpload.enableForPublic), as the Parse Server the app was
# made for allowed: the social sign-up uploads the profile picture before it creates the account.
set -euo pipefail

DIR=$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)
RUN="$DIR/run"
PG_VERSION=${PG_VERSION:-15}
PG_CLUSTER=${PG_CLUSTER:-main}
PG_PORT=${PG_PORT:-5432}
DB_NAME=vedic_library
DB_USER=vedic
DB_PASS=vedicpw
PORT=1337
APP_ID=vedic-library
CLIENT_KEY=vedic-library-client
MASTER_KEY=vedic-library-master
HEALTH="http://127.0.0.1:$PORT/parse/health"

log() { echo "[parse-server] $*"; }
die() { log "$*"; exit 1; }

install_server() {
  [ -x "$DIR/node_modules/.bin/parse-server" ] && return
  command -v node >/dev/null || die "node is missing (Node 20.18+ needed)"
  node -e 'const [a,b]=process.versions.node.split(".").map(Number); process.exit(a>20||(a==20&&b>=18)?0:1)' \
    || die "Node $(node -v) is too old: parse-server 8 needs 20.18+"
  log "npm ci (parse-server 8.6.94) ..."
  # package.json pins router 2.2.0: with router 2.3.0 every cloud-code save/query and /parse/batch fails
  (cd "$DIR" && npm ci --no-audit --no-fund --loglevel=error)
}

pg_online() {
  pg_lsclusters -h 2>/dev/null | awk -v v="$PG_VERSION" -v c="$PG_CLUSTER" '$1==v && $2==c {print $4}' | grep -q online
}

start_pg() {
  if ! command -v pg_ctlcluster >/dev/null || [ ! -x "/usr/lib/postgresql/$PG_VERSION/bin/postgres" ]; then
    log "installing postgresql-$PG_VERSION from Debian"
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -qq && apt-get install -y -qq "postgresql-$PG_VERSION" >/dev/null
  fi
  if ! pg_lsclusters -h | awk '{print $1" "$2}' | grep -qx "$PG_VERSION $PG_CLUSTER"; then
    pg_createcluster "$PG_VERSION" "$PG_CLUSTER" -p "$PG_PORT" >/dev/null
  fi
  pg_online || pg_ctlcluster "$PG_VERSION" "$PG_CLUSTER" start     # returns once it accepts connections
  # a role with a password (Debian pg_hba: host ... 127.0.0.1/32 scram-sha-256) that owns the database
  runuser -u postgres -- psql -p "$PG_PORT" -qAt -v ON_ERROR_STOP=1 \
    -c "DO \$\$ BEGIN IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname='$DB_USER') THEN CREATE ROLE $DB_USER LOGIN PASSWORD '$DB_PASS'; END IF; END \$\$;"
  if ! runuser -u postgres -- psql -p "$PG_PORT" -qAt -c "SELECT 1 FROM pg_database WHERE datname='$DB_NAME'" | grep -q 1; then
    runuser -u postgres -- createdb -p "$PG_PORT" -O "$DB_USER" "$DB_NAME"
  fi
}

write_config() {
  cat > "$DIR/config.json" <<JSON
{
  "appId": "$APP_ID",
  "clientKey": "$CLIENT_KEY",
  "masterKey": "$MASTER_KEY",
  "databaseURI": "postgres://$DB_USER:$DB_PASS@127.0.0.1:$PG_PORT/$DB_NAME",
  "host": "127.0.0.1",
  "port": $PORT,
  "mountPath": "/parse",
  "serverURL": "http://127.0.0.1:$PORT/parse",
  "publicServerURL": "http://127.0.0.1:$PORT/parse",
  "appName": "Vedic Library",
  "emailAdapter": { "module": "$DIR/mail-adapter.js" },
  "cloud": "./cloud/main.js",
  "filesAdapter": { "module": "@parse/fs-files-adapter", "options": { "filesSubDirectory": "$APP_ID" } },
  "startLiveQueryServer": true,
  "liveQuery": { "classNames": ["Message", "MessageList", "_User"] },
  "liveQueryServerOptions": { "keyPairs": { "clientKey": "$CLIENT_KEY", "masterKey": "$MASTER_KEY" }, "websocketTimeout": 2000 },
  "allowClientClassCreation": true,
  "fileUpload": { "enableForPublic": true, "enableForAnonymousUser": true, "enableForAuthenticatedUser": true },
  "enforcePrivateUsers": false,
  "logsFolder": "./logs",
  "logLevel": "${PARSE_LOG_LEVEL:-info}"
}
JSON
}

# pid of our server, if the pid file names a live parse-server process
server_pid() {
  local p; p=$(cat "$RUN/server.pid" 2>/dev/null) || return 1
  kill -0 "$p" 2>/dev/null && grep -qa parse-server "/proc/$p/cmdline" 2>/dev/null && echo "$p"
}

start_server() {
  local pid
  if pid=$(server_pid); then
    curl -fs "$HEALTH" | grep -q '"ok"' || die "pid $pid runs but $HEALTH does not answer ok: $(tail -5 "$RUN/server.out")"
    log "already running (pid $pid)"; return
  fi
  if curl -s -o /dev/null "$HEALTH"; then die "port $PORT is already used by another server"; fi
  mkdir -p "$RUN"
  write_config
  local t0=$SECONDS
  # own session (setsid) so that 'stop' signals only it; cwd = DIR so files/ and logs/ land here
  (cd "$DIR" && exec setsid node node_modules/parse-server/bin/parse-server config.json >>"$RUN/server.out" 2>&1 </dev/null) &
  echo $! > "$RUN/server.pid"
  for _ in $(seq 1 600); do
    if curl -fs "$HEALTH" 2>/dev/null | grep -q '"ok"' && server_pid >/dev/null; then
      log "up on http://127.0.0.1:$PORT/parse (LiveQuery ws://127.0.0.1:$PORT/) after $((SECONDS - t0)) s, pid $(server_pid)"
      return
    fi
    if ! server_pid >/dev/null; then log "Parse Server died:"; tail -30 "$RUN/server.out"; rm -f "$RUN/server.pid"; exit 1; fi
    sleep 0.1
  done
  log "no answer from $HEALTH after 60 s:"; tail -30 "$RUN/server.out"; exit 1
}

stop_server() {
  local pid; pid=$(server_pid) || { log "Parse Server not running"; rm -f "$RUN/server.pid"; return; }
  kill -TERM "$pid"
  # exits in ~2 s (websocketTimeout 2000; the default 10 s LiveQuery ping timers kept it alive ~17 s)
  for _ in $(seq 1 300); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
  if kill -0 "$pid" 2>/dev/null; then log "SIGTERM ignored, killing"; kill -KILL "$pid"; fi
  rm -f "$RUN/server.pid"; log "Parse Server stopped"
}

stop_pg() {
  if command -v pg_lsclusters >/dev/null && pg_online; then
    pg_ctlcluster "$PG_VERSION" "$PG_CLUSTER" stop -m fast; log "PostgreSQL stopped"
  fi
}

[ "$(id -u)" = 0 ] || die "run as root"
case "${1:-}" in
  start)  install_server; start_pg; start_server ;;
  stop)   stop_server; stop_pg ;;
  status) if p=$(server_pid); then log "Parse Server pid $p: $(curl -s "$HEALTH")"; else log "Parse Server not running"; fi
          command -v pg_lsclusters >/dev/null && pg_lsclusters || log "PostgreSQL not installed" ;;
  reset)  if server_pid >/dev/null; then die "stop the server first"; fi
          start_pg
          runuser -u postgres -- dropdb -p "$PG_PORT" --if-exists "$DB_NAME"
          runuser -u postgres -- createdb -p "$PG_PORT" -O "$DB_USER" "$DB_NAME"
          rm -rf "$DIR/files"; log "database $DB_NAME recreated, files/ removed" ;;
  *) echo "usage: $0 start|stop|status|reset"; exit 2 ;;
esac

#!/usr/bin/env node
/*
 * horoscope-server: a small stand-in for the horoscope readings API that the app's horoscope
 * screens (horoscope.HoroscopeFetcher) call.
 *
 * The readings are those of data/readings.json. The duration label of a reply is computed from the
 * current date and the period.
 *
 *   node stubs/horoscope-server/server.js     # listens on 127.0.0.1:$HOROSCOPE_PORT (default 8093)
 *
 * Routes:
 *   GET  /horoscope/<period>/<sign>    period: today|week|month|year; sign: aries ... pisces
 *        -> 200 {"sign","period","duration","horoscope"}, 404 when no reading is stored
 *   GET  /                             {"ok": true} health check
 *
 * Built-in Node.js modules only.
 */
'use strict';

const http = require('http');
const fs = require('fs');
const path = require('path');

const HOST = '127.0.0.1';
const PORT = parseInt(process.env.HOROSCOPE_PORT || '8093', 10);
const READINGS = path.join(__dirname, 'data', 'readings.json');
const PERIODS = ['today', 'week', 'month', 'year'];
const SIGNS = ['aries', 'taurus', 'gemini', 'cancer', 'leo', 'virgo', 'libra', 'scorpio',
  'sagittarius', 'capricorn', 'aquarius', 'pisces'];
const MONTHS = ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August',
  'September', 'October', 'November', 'December'];
const DAYS = ['Sunday', 'Monday', 'Tuesday', 'Wednesday', 'Thursday', 'Friday', 'Saturday'];

const readings = JSON.parse(fs.readFileSync(READINGS, 'utf8')).readings;

// The span a period's reading covers, as a label: "Monday, 3 June 2024", "3 June - 9 June 2024"
// (Monday to Sunday), "June 2024", "2024".
function durationLabel(period, now) {
  const day = (d) => `${d.getDate()} ${MONTHS[d.getMonth()]}`;
  switch (period) {
    case 'today':
      return `${DAYS[now.getDay()]}, ${day(now)} ${now.getFullYear()}`;
    case 'week': {
      const start = new Date(now);
      start.setDate(now.getDate() - ((now.getDay() + 6) % 7));
      const end = new Date(start);
      end.setDate(start.getDate() + 6);
      return `${day(start)} - ${day(end)} ${end.getFullYear()}`;
    }
    case 'month':
      return `${MONTHS[now.getMonth()]} ${now.getFullYear()}`;
    default:
      return `${now.getFullYear()}`;
  }
}

function capitalize(s) {
  return s.charAt(0).toUpperCase() + s.slice(1);
}

function reply(res, status, body) {
  const data = JSON.stringify(body);
  res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8', 'Content-Length': Buffer.byteLength(data) });
  res.end(data);
}

const server = http.createServer((req, res) => {
  try {
    const pathname = decodeURIComponent(new URL(req.url, `http://${HOST}`).pathname);
    if (pathname === '/' && req.method === 'GET') return reply(res, 200, { ok: true });

    const m = pathname.match(/^\/horoscope\/([^/]+)\/([^/]*)\/?$/);
    if (!m) return reply(res, 404, { error: 'not found' });
    const period = m[1].toLowerCase();
    const sign = m[2].toLowerCase();
    if (!PERIODS.includes(period)) return reply(res, 400, { error: `unknown period '${period}'` });
    if (!SIGNS.includes(sign)) return reply(res, 404, { error: `unknown sign '${sign}'` });

    if (req.method !== 'GET') return reply(res, 405, { error: 'method not allowed' });

    const text = readings[sign] && readings[sign][period];
    if (!text) return reply(res, 404, { error: `no ${period} reading for ${sign}` });
    return reply(res, 200, {
      sign: capitalize(sign),
      period,
      duration: durationLabel(period, new Date()),
      horoscope: text,
    });
  } catch (e) {
    return reply(res, 500, { error: String(e && e.message || e) });
  }
});

server.listen(PORT, HOST, () => {
  console.log(`[horoscope-server] listening on http://${HOST}:${PORT}`);
});

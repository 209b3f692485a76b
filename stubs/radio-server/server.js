#!/usr/bin/env node
/*
 * radio-server: a small stand-in for the FM radio's REST API, written from the app's Retrofit
 * service (app.network.ApiService2) and the paths its callers pass it.
 *
 * It serves content from data/store.json (the committed seed). On first start the seed is
 * copied to a working copy (env RADIO_STORE, else run/store.json) and every change (feedback,
 * station reports) is written back there, so a restart keeps them. Nothing is canned:
 * each reply is computed from the store and the request's parameters.
 *
 *   node stubs/radio-server/server.js          # listens on 127.0.0.1:$RADIO_PORT (default 8091)
 *
 * Routes (the app's base URL is http://127.0.0.1:8091/api/):
 *   GET  /api/new-launcher               [{title, type, data:[...]}]: the home sections; a section
 *                                        of type country/genre/language lists those entries
 *                                        ({id, name, image, type}), the others list stations
 *   GET  /api/radio-list                 {title, type, data:[stations]}: every station
 *   GET  /api/radio-list?type=T&id=N     the stations of country, genre or language N
 *   GET  /api/category-list              [{type, data:[{id, name, image}]}] for country, genre, language
 *   POST /api/feedback                   JSON {title, email, description} -> {message}
 *   POST /api/report-radio               form radio_list_id=<station id> -> {message}
 *   GET  /media/<name>                   files of media/ (logos, station streams), with Range support
 *   GET  /                               {"ok": true} health check
 *
 * A station: {id, name, title, country, category, genres, language, image, streaming_link,
 * count, description, type:"radio"}. Paths in the store that start with "/media/" are expanded to
 * full URLs (http://127.0.0.1:<port>/media/...) in replies. Errors answer {message} with a 4xx
 * status. Built-in Node.js modules only.
 */
'use strict';

const http = require('http');
const fs = require('fs');
const path = require('path');
const url = require('url');
const querystring = require('querystring');

const HOST = '127.0.0.1';
const PORT = parseInt(process.env.RADIO_PORT || '8091', 10);
const BASE = `http://${HOST}:${PORT}`;
const SEED = path.join(__dirname, 'data', 'store.json');
const STORE_PATH = process.env.RADIO_STORE || path.join(__dirname, 'run', 'store.json');
const MEDIA_DIR = path.join(__dirname, 'media');
const MIME = {
  '.wav': 'audio/wav', '.mp3': 'audio/mpeg', '.png': 'image/png', '.jpg': 'image/jpeg',
  '.json': 'application/json',
};
const CATEGORY_TYPES = { country: 'countries', genre: 'genres', language: 'languages' };

// ---------------------------------------------------------------- store

function loadStore() {
  if (!fs.existsSync(STORE_PATH)) {
    fs.mkdirSync(path.dirname(STORE_PATH), { recursive: true });
    fs.copyFileSync(SEED, STORE_PATH);
  }
  const s = JSON.parse(fs.readFileSync(STORE_PATH, 'utf8'));
  for (const k of ['countries', 'genres', 'languages', 'radios', 'launcher', 'feedback', 'reports']) {
    if (!Array.isArray(s[k])) s[k] = [];
  }
  return s;
}

const store = loadStore();

function saveStore() {
  const tmp = STORE_PATH + '.tmp';
  fs.writeFileSync(tmp, JSON.stringify(store, null, 1) + '\n');
  fs.renameSync(tmp, STORE_PATH);
}

// ---------------------------------------------------------------- helpers

const str = (v) => (v === undefined || v === null ? '' : String(v)).trim();
const full = (p) => (typeof p === 'string' && p.startsWith('/') ? BASE + p : p || '');
const same = (a, b) => str(a).toLowerCase() === str(b).toLowerCase();

class HttpError extends Error {
  constructor(status, message) { super(message); this.status = status; }
}

function station(r) {
  return {
    id: r.id, name: r.name, title: r.title || '', country: r.country || '', category: r.category || '',
    genres: r.genres || '', language: r.language || '', image: full(r.image),
    streaming_link: full(r.streaming_link), count: r.count || 0, description: r.description || '', type: 'radio',
  };
}

function categoryEntry(c, type) {
  return { id: c.id, name: c.name, image: full(c.image), type };
}

function categoryList(type) {
  const key = CATEGORY_TYPES[type];
  if (!key) throw new HttpError(400, `unknown category type: ${type}`);
  return store[key];
}

/** Does station r belong to the country, genre or language called name? */
function inCategory(r, type, name) {
  if (type === 'genre') return str(r.genres).split(',').some((g) => same(g, name));
  if (type === 'country') return same(r.country, name);
  return same(r.language, name);
}

function ordered(radios, order) {
  const list = radios.slice();
  if (order === 'count') list.sort((a, b) => (b.count || 0) - (a.count || 0) || a.id - b.id);
  else if (order === 'newest') list.sort((a, b) => b.id - a.id);
  else if (order === 'name') list.sort((a, b) => str(a.name).localeCompare(str(b.name)));
  return list;
}

// ---------------------------------------------------------------- routes

function newLauncher() {
  return store.launcher.map((s) => {
    let data;
    if (CATEGORY_TYPES[s.type]) data = categoryList(s.type).map((c) => categoryEntry(c, s.type));
    else {
      data = ordered(store.radios, s.order).map(station);
      if (s.limit) data = data.slice(0, s.limit);
    }
    return { title: s.title, type: s.type, data };
  });
}

function radioList(query) {
  const type = str(query.type);
  const id = str(query.id);
  if (!type && !id) return { title: 'All stations', type: 'radio', data: ordered(store.radios, 'name').map(station) };
  if (!type || !id) throw new HttpError(400, 'type and id go together');
  const found = categoryList(type).find((c) => String(c.id) === id);
  const name = found && found.name;
  if (!name) throw new HttpError(404, `no ${type} with id ${id}`);
  return { title: name, type, data: store.radios.filter((r) => inCategory(r, type, name)).map(station) };
}

function categoriesReply() {
  return Object.keys(CATEGORY_TYPES).map((type) => ({
    type, data: categoryList(type).map((c) => ({ id: c.id, name: c.name, image: full(c.image) })),
  }));
}

function feedback(body) {
  const title = str(body.title);
  const email = str(body.email);
  const description = str(body.description);
  if (!title || !email || !description) throw new HttpError(400, 'title, email and description are required');
  if (!/^[^@\s]+@[^@\s]+$/.test(email)) throw new HttpError(400, 'email is not valid');
  store.feedback.push({ id: store.feedback.length + 1, title, email, description, time: new Date().toISOString() });
  saveStore();
  return { message: 'Thank you for your feedback' };
}

function reportRadio(form) {
  const id = Number(str(form.radio_list_id));
  const radio = store.radios.find((r) => r.id === id);
  if (!radio) throw new HttpError(404, `no station with id ${str(form.radio_list_id)}`);
  store.reports.push({ id: store.reports.length + 1, radio_id: id, time: new Date().toISOString() });
  radio.reports = (radio.reports || 0) + 1;
  saveStore();
  return { message: `Thanks, ${radio.name} was reported` };
}

// ---------------------------------------------------------------- HTTP plumbing

function sendJson(res, status, obj) {
  const body = JSON.stringify(obj);
  res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8', 'Content-Length': Buffer.byteLength(body) });
  res.end(body);
}

function readBody(req) {
  return new Promise((resolve, reject) => {
    const chunks = [];
    let size = 0;
    req.on('data', (c) => {
      size += c.length;
      if (size > 1024 * 1024) { reject(new HttpError(413, 'request body too large')); req.destroy(); } else chunks.push(c);
    });
    req.on('end', () => resolve(Buffer.concat(chunks).toString('utf8')));
    req.on('error', reject);
  });
}

async function readJson(req) {
  const text = await readBody(req);
  try {
    const obj = JSON.parse(text || '{}');
    if (!obj || typeof obj !== 'object') throw new Error('not an object');
    return obj;
  } catch (e) {
    throw new HttpError(400, 'body must be a JSON object');
  }
}

async function readForm(req) {
  return querystring.parse(await readBody(req));
}

function serveMedia(req, res, name) {
  const file = path.join(MEDIA_DIR, path.basename(decodeURIComponent(name)));
  let stat;
  try { stat = fs.statSync(file); } catch (e) { stat = null; }
  if (!stat || !stat.isFile()) return sendJson(res, 404, { message: 'no such media file' });
  const type = MIME[path.extname(file).toLowerCase()] || 'application/octet-stream';
  const headers = { 'Content-Type': type, 'Accept-Ranges': 'bytes' };
  let start = 0;
  let end = stat.size - 1;
  let status = 200;
  const range = req.headers.range;
  if (range) {
    const m = /^bytes=(\d*)-(\d*)$/.exec(range.trim());
    if (m && (m[1] || m[2])) {
      if (m[1]) { start = Number(m[1]); if (m[2]) end = Math.min(Number(m[2]), stat.size - 1); } else start = Math.max(0, stat.size - Number(m[2]));
      if (start >= stat.size || start > end) {
        res.writeHead(416, { 'Content-Range': `bytes */${stat.size}` });
        return res.end();
      }
      status = 206;
      headers['Content-Range'] = `bytes ${start}-${end}/${stat.size}`;
    }
  }
  headers['Content-Length'] = end - start + 1;
  res.writeHead(status, headers);
  if (req.method === 'HEAD') return res.end();
  return fs.createReadStream(file, { start, end }).pipe(res);
}

async function handle(req, res) {
  const { pathname, query } = url.parse(req.url, true);

  if (pathname === '/' && (req.method === 'GET' || req.method === 'HEAD')) return sendJson(res, 200, { ok: true });

  if (pathname.startsWith('/media/')) {
    if (req.method !== 'GET' && req.method !== 'HEAD') return sendJson(res, 405, { message: 'use GET' });
    return serveMedia(req, res, pathname.slice('/media/'.length));
  }

  const route = pathname.startsWith('/api/') ? pathname.slice('/api/'.length) : null;
  const expect = (method) => { if (req.method !== method) throw new HttpError(405, `use ${method}`); };
  switch (route) {
    case 'new-launcher': expect('GET'); return sendJson(res, 200, newLauncher());
    case 'radio-list': expect('GET'); return sendJson(res, 200, radioList(query));
    case 'category-list': expect('GET'); return sendJson(res, 200, categoriesReply());
    case 'feedback': expect('POST'); return sendJson(res, 200, feedback(await readJson(req)));
    case 'report-radio': expect('POST'); return sendJson(res, 200, reportRadio(await readForm(req)));
    default: return sendJson(res, 404, { message: 'not found' });
  }
}

const server = http.createServer((req, res) => {
  res.on('finish', () => console.log(`${new Date().toISOString()} ${req.method} ${req.url} -> ${res.statusCode}`));
  handle(req, res).catch((e) => {
    if (e instanceof HttpError) return sendJson(res, e.status, { message: e.message });
    console.error(e);
    if (!res.headersSent) sendJson(res, 500, { message: 'internal error' });
    else res.destroy();
  });
});

server.listen(PORT, HOST, () => console.log(`radio-server listening on ${BASE}`));

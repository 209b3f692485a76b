#!/usr/bin/env node
/*
 * books-server: a small stand-in for the books REST API that the app's code calls.
 *
 * It serves content from data/store.json (the committed seed). On first start the seed is
 * copied to a working copy (env BOOKS_STORE, else run/store.json) and every change
 * (comments, feedback, push registrations, book actions) is written back there, so a
 * restart keeps them. Nothing is canned: each reply is computed from the store and the
 * request's parameters.
 *
 *   node stubs/books-server/server.js          # listens on 127.0.0.1:$BOOKS_PORT (default 8089)
 *
 * Routes:
 *   POST /api/<path>                          form-encoded body, JSON reply {error, data, time_updated, ...}
 *   POST /backend/web/check_app_version.php   method=getHomeData -> {"version": ...}
 *   GET  /media/<name>                        files of media/, with Range support (206)
 *   GET  /                                    {"ok": true} health check
 *
 * Built-in Node.js modules only. Paths in the store that start with "/media/" are
 * expanded to full URLs (http://127.0.0.1:<port>/media/...) in replies.
 */
'use strict';

const http = require('http');
const fs = require('fs');
const path = require('path');
const url = require('url');
const querystring = require('querystring');

const HOST = '127.0.0.1';
const PORT = parseInt(process.env.BOOKS_PORT || '8089', 10);
const BASE = `http://${HOST}:${PORT}`;
const PAGE_SIZE = 10;
const SEED = path.join(__dirname, 'data', 'store.json');
const STORE_PATH = process.env.BOOKS_STORE || path.join(__dirname, 'run', 'store.json');
const MEDIA_DIR = path.join(__dirname, 'media');
const MIME = {
  '.pdf': 'application/pdf', '.epub': 'application/epub+zip', '.wav': 'audio/wav',
  '.mp3': 'audio/mpeg', '.mp4': 'video/mp4', '.png': 'image/png', '.jpg': 'image/jpeg',
  '.json': 'application/json', '.txt': 'text/plain; charset=utf-8',
};

// ---------------------------------------------------------------- store

function loadStore() {
  if (!fs.existsSync(STORE_PATH)) {
    fs.mkdirSync(path.dirname(STORE_PATH), { recursive: true });
    fs.copyFileSync(SEED, STORE_PATH);
  }
  const s = JSON.parse(fs.readFileSync(STORE_PATH, 'utf8'));
  for (const k of ['categories', 'books', 'chapters', 'pages', 'comments', 'notes', 'feedback', 'push_tokens']) {
    if (!Array.isArray(s[k])) s[k] = [];
  }
  if (!s.book_actions || typeof s.book_actions !== 'object') s.book_actions = {};
  return s;
}

const store = loadStore();

function saveStore() {
  const tmp = STORE_PATH + '.tmp';
  fs.writeFileSync(tmp, JSON.stringify(store, null, 1) + '\n');
  fs.renameSync(tmp, STORE_PATH);
}

// ---------------------------------------------------------------- helpers

const now = () => Math.floor(Date.now() / 1000);
const full = (p) => (typeof p === 'string' && p.startsWith('/') ? BASE + p : p || '');
const str = (v) => (v === undefined || v === null ? '' : String(v)).trim();

class BadRequest extends Error {}
function fail(msg) { throw new BadRequest(msg); }

function required(params, name) {
  const v = str(params[name]);
  if (!v) fail(`missing parameter: ${name}`);
  return v;
}

function pageOf(params) {
  const p = parseInt(str(params.page), 10);
  return Number.isFinite(p) && p >= 1 ? p : 1;
}

// Returns {data, total_page} for a 1-based page of `list`.
function paginate(list, page) {
  const totalPages = Math.max(1, Math.ceil(list.length / PAGE_SIZE));
  return { data: list.slice((page - 1) * PAGE_SIZE, page * PAGE_SIZE), total_page: String(totalPages) };
}

function findBook(id) {
  const b = store.books.find((x) => x.id === id);
  if (!b) fail(`unknown book: ${id}`);
  return b;
}

function findChapter(id) {
  const c = store.chapters.find((x) => x.id === id);
  if (!c) fail(`unknown chapter: ${id}`);
  return c;
}

const bookOut = (b) => ({
  id: b.id, title: b.title, author: b.author, description: b.description, image: full(b.image),
  image_banner: full(b.image_banner), publisher: b.publisher, type: b.type || 'book', category_id: b.category_id,
});

const categoryOut = (c) => ({ id: c.id, name: c.name, image: full(c.image), description: c.description });

const chapterOut = (c) => ({
  id: c.id, title: c.title, type: c.type, content: c.content, book_id: c.book_id, image: full(c.image),
  time: c.time || '', chapterIndex: c.chapterIndex, bookMarkIndex: c.bookMarkIndex || '0',
  attachment: full(c.attachment), url: full(c.url), directURL: full(c.directURL),
  actor: (c.actor || []).map((a) => ({ name: a.name, image: full(a.image) })), pageBookmark: c.pageBookmark || 0,
});

const pageOut = (p) => ({ id: p.id, quoteIndex: p.quoteIndex, content: p.content, chapterId: p.chapterId, image: full(p.image) });

const newestFirst = (a, b) => (b.created || 0) - (a.created || 0) || Number(b.id) - Number(a.id);
const byIndex = (a, b) => Number(a.chapterIndex) - Number(b.chapterIndex);
const contains = (text, kw) => str(text).toLowerCase().includes(kw.toLowerCase());
const nextId = (list) => String(list.reduce((m, x) => Math.max(m, Number(x.id) || 0), 0) + 1);

// ---------------------------------------------------------------- API handlers
// Each handler takes the form parameters and returns the reply object (without time_updated).

function booksByFilter(filter) {
  if (filter === '1') return store.books.filter((b) => b.feature);
  if (filter === '2') return store.books.slice().sort(newestFirst);
  if (filter === '3') return store.books.filter((b) => b.hot);
  return fail(`unknown filter: ${filter}`);
}

const api = {
  hot_books(p) {
    const page = pageOf(p);
    const feature = paginate(booksByFilter('1'), page);
    const hot = paginate(booksByFilter('3'), page);
    const fresh = booksByFilter('2').slice(0, PAGE_SIZE);
    return {
      data: { feature: feature.data.map(bookOut), new: page === 1 ? fresh.map(bookOut) : [], hot: hot.data.map(bookOut) },
      total_page: String(Math.max(Number(feature.total_page), Number(hot.total_page))),
    };
  },

  recommendations() {
    return { data: store.categories.map(categoryOut) };
  },

  book_list_filter(p) {
    const r = paginate(booksByFilter(required(p, 'filter')), pageOf(p));
    return { data: r.data.map(bookOut), total_page: r.total_page };
  },

  search_books(p) {
    const cat = str(p.category_id);
    const kw = str(p.keyword);
    const list = store.books.filter((b) => (!cat || b.category_id === cat)
      && (!kw || contains(b.title, kw) || contains(b.author, kw)));
    const r = paginate(list, pageOf(p));
    return { data: r.data.map(bookOut), total_page: r.total_page };
  },

  search_in_book(p) {
    const book = findBook(required(p, 'book_id'));
    const kw = str(p.keyword);
    // all of a book's chapters on one page: the app reads page 1 only
    const list = store.chapters.filter((c) => c.book_id === book.id && (!kw || contains(c.title, kw))).sort(byIndex);
    return { data: list.map(chapterOut), total_page: '1' };
  },

  chapter_by_id(p) {
    const ch = findChapter(required(p, 'chapter_id'));
    const list = ch.type === 'normal'
      ? store.pages.filter((x) => x.chapterId === ch.id).sort((a, b) => Number(a.quoteIndex) - Number(b.quoteIndex))
      : [];
    const r = paginate(list, pageOf(p));
    return { data: r.data.map(pageOut), total_page: r.total_page };
  },

  // Despite its name, this path lists the comments of a chapter.
  chapter_list(p) {
    const ch = findChapter(required(p, 'chapter_id'));
    const list = store.comments.filter((c) => String(c.chapter_id) === ch.id)
      .sort((a, b) => b.date.localeCompare(a.date));
    return paginate(list, pageOf(p));
  },

  post_comment(p) {
    const name = required(p, 'name');
    const content = required(p, 'content');
    const ch = findChapter(required(p, 'chapter_id'));
    const bookId = str(p.book_id) || ch.book_id;
    findBook(bookId);
    if (bookId !== ch.book_id) fail(`chapter ${ch.id} is not in book ${bookId}`);
    const date = str(p.date) || new Date().toISOString().replace('T', ' ').slice(0, 19);
    const status = parseInt(str(p.status), 10);
    const comment = {
      chapter_id: Number(ch.id), book_id: Number(bookId), name, content, date,
      status: Number.isFinite(status) ? status : 1,
    };
    store.comments.push(comment);
    saveStore();
    return { data: comment };
  },

  banners() {
    return { data: store.notes.map((n) => ({ id: n.id, title: n.title, content: n.content })) };
  },

  feedback(p) {
    const content = required(p, 'content');
    const entry = { id: nextId(store.feedback), name: str(p.name), email: str(p.email),
      subject: str(p.subject), content, date: String(now()) };
    store.feedback.push(entry);
    saveStore();
    return { data: { id: entry.id } };
  },

  register_push(p) {
    const gcmId = required(p, 'gcm_id');
    const type = str(p.type) || 'android';
    const existing = store.push_tokens.find((t) => t.gcm_id === gcmId);
    if (existing) Object.assign(existing, { type, updated: String(now()) });
    else store.push_tokens.push({ gcm_id: gcmId, type, updated: String(now()) });
    saveStore();
    return { data: { gcm_id: gcmId } };
  },

  book_action(p) {
    const action = required(p, 'action');
    const book = findBook(required(p, 'book_id'));
    const counts = store.book_actions[book.id] || (store.book_actions[book.id] = {});
    counts[action] = (counts[action] || 0) + 1;
    saveStore();
    return { data: { book_id: book.id, action, count: counts[action] } };
  },
};

// ---------------------------------------------------------------- HTTP plumbing

function sendJson(res, status, obj) {
  const body = JSON.stringify(obj);
  res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8', 'Content-Length': Buffer.byteLength(body) });
  res.end(body);
}

function apiReply(res, status, obj) {
  sendJson(res, status, { error: null, data: null, ...obj, time_updated: String(now()) });
}

function readForm(req) {
  return new Promise((resolve, reject) => {
    const chunks = [];
    let size = 0;
    req.on('data', (c) => {
      size += c.length;
      if (size > 1024 * 1024) { reject(new BadRequest('request body too large')); req.destroy(); } else chunks.push(c);
    });
    req.on('end', () => resolve(querystring.parse(Buffer.concat(chunks).toString('utf8'))));
    req.on('error', reject);
  });
}

function serveMedia(req, res, name) {
  const file = path.join(MEDIA_DIR, path.basename(decodeURIComponent(name)));
  let stat;
  try { stat = fs.statSync(file); } catch (e) { stat = null; }
  if (!stat || !stat.isFile()) return sendJson(res, 404, { error: 'no such media file' });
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
    if (req.method !== 'GET' && req.method !== 'HEAD') return sendJson(res, 405, { error: 'use GET' });
    return serveMedia(req, res, pathname.slice('/media/'.length));
  }

  if (pathname === '/backend/web/check_app_version.php') {
    const params = { ...query, ...(req.method === 'POST' ? await readForm(req) : {}) };
    if (str(params.method) === 'getHomeData') return sendJson(res, 200, { version: String(store.app_version || '') });
    return sendJson(res, 200, { error: 'unknown method' });
  }

  if (pathname.startsWith('/api/')) {
    const handler = Object.prototype.hasOwnProperty.call(api, pathname.slice(5)) ? api[pathname.slice(5)] : null;
    if (!handler) return apiReply(res, 404, { error: 'unknown path' });
    if (req.method !== 'POST') return apiReply(res, 405, { error: 'use POST' });
    try {
      return apiReply(res, 200, handler(await readForm(req)));
    } catch (e) {
      if (e instanceof BadRequest) return apiReply(res, 200, { error: e.message, data: null });
      throw e;
    }
  }

  return sendJson(res, 404, { error: 'not found' });
}

const server = http.createServer((req, res) => {
  res.on('finish', () => console.log(`${new Date().toISOString()} ${req.method} ${req.url} -> ${res.statusCode}`));
  handle(req, res).catch((e) => {
    console.error(e);
    if (!res.headersSent) sendJson(res, 500, { error: 'internal error', data: null });
    else res.destroy();
  });
});

server.listen(PORT, HOST, () => console.log(`books-server listening on ${BASE}`));

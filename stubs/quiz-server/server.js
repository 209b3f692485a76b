#!/usr/bin/env node
/*
 * quiz-server: a small stand-in for the quiz REST API that the app's quiz (com.syretor.quiz)
 * calls.
 *
 * Every call is a form-encoded POST to /quiz/api carrying access_key and one flag parameter that
 * names the call (as app.ids.AppConstants spells them). Replies are JSON {"error": false|true,
 * "message": ..., "data": ...}, computed from the store and the request: nothing is canned.
 *
 * The store: data/store.json is the committed seed. On start it is copied to a working copy
 * (env QUIZ_STORE, else run/store.json) unless that exists; every change (sign-ups, profile
 * updates, level results, question reports) is written back there. Seed results given as
 * "days_ago" get a real date when the working copy is made, so the daily and monthly
 * leaderboards have rows.
 *
 *   node stubs/quiz-server/server.js        # listens on 127.0.0.1:$QUIZ_PORT (default 8090)
 *
 * Calls (besides access_key):
 *   login=1 email password                          -> data: user
 *   user_signup=1 name email password               -> data: user (new)
 *   update_profile=1 user_id name                   -> data: user
 *   get_system_configurations=1                     -> data: {option_e_mode}
 *   get_categories=1                                -> data: [{id, category_name, image, maxlevel, no_of_que}]
 *   get_questions_by_level=1 (category|subcategory) level
 *                                                   -> data: [{id, question, optiona..optione, answer (letter), note, image, ...}]
 *   set_level_result=1 user_id category subcategory level questions correct score
 *   get_global_leaderboard=1 | get_monthly_leaderboard=1 date | get_datewise_leaderboard=1 from to
 *       offset limit [user_id]                      -> total, data: [{my_rank: {...}|{}}, {rank, name, score, user_id, profile}...]
 *   get_user_statistics=1 user_id                   -> data: {questions_answered, correct_answers, wrong_answers,
 *                                                             strong_category, weak_category, score, rank}
 *   report_question=1 question_id message [user_id]
 *   get_notifications=1                             -> data: [{id, title, message, image, date_sent}] newest first
 *   get_setting=1 type=about|terms|privacy          -> data: html
 * GET / is a health check ({"ok": true}).
 *
 * Built-in Node.js modules only.
 */
'use strict';

const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const querystring = require('querystring');

const HOST = '127.0.0.1';
const PORT = parseInt(process.env.QUIZ_PORT || '8090', 10);
const SEED = path.join(__dirname, 'data', 'store.json');
const STORE_PATH = process.env.QUIZ_STORE || path.join(__dirname, 'run', 'store.json');

// ---------------------------------------------------------------- store

function today(offsetDays) {
  const d = new Date();
  d.setDate(d.getDate() - (offsetDays || 0));
  const p = (n) => String(n).padStart(2, '0');
  return `${d.getFullYear()}-${p(d.getMonth() + 1)}-${p(d.getDate())}`;
}

function loadStore() {
  let fresh = false;
  if (!fs.existsSync(STORE_PATH)) {
    fs.mkdirSync(path.dirname(STORE_PATH), { recursive: true });
    fs.copyFileSync(SEED, STORE_PATH);
    fresh = true;
  }
  const s = JSON.parse(fs.readFileSync(STORE_PATH, 'utf8'));
  for (const k of ['users', 'categories', 'questions', 'results', 'reports', 'notifications']) {
    if (!Array.isArray(s[k])) s[k] = [];
  }
  s.config = s.config || {};
  s.pages = s.pages || {};
  for (const r of s.results) {
    if (r.date === undefined) {
      r.date = today(r.days_ago || 0);
      delete r.days_ago;
    }
  }
  if (fresh) fs.writeFileSync(STORE_PATH, JSON.stringify(s, null, 1));
  return s;
}

const store = loadStore();

function saveStore() {
  fs.writeFileSync(STORE_PATH, JSON.stringify(store, null, 1));
}

function nextId(list) {
  return list.reduce((m, x) => Math.max(m, x.id || 0), 0) + 1;
}

// ---------------------------------------------------------------- users

function hash(salt, password) {
  return crypto.createHash('sha256').update(salt + password).digest('hex');
}

function publicUser(u) {
  return { user_id: String(u.id), name: u.name, email: u.email, profile: u.profile || '', refer_code: u.refer_code };
}

function findUser(id) {
  return store.users.find((u) => String(u.id) === String(id));
}

// ---------------------------------------------------------------- leaderboard

/**
 * Ranks users by the sum of their level scores among the results that pass the filter; ties go
 * to the user who reached the score first. Returns [{rank, user, score}].
 */
function ranking(filter) {
  const totals = new Map();
  store.results.forEach((r, i) => {
    if (!filter(r)) return;
    const t = totals.get(String(r.user_id)) || { score: 0, last: 0 };
    t.score += Number(r.score) || 0;
    t.last = i;
    totals.set(String(r.user_id), t);
  });
  const rows = [];
  for (const [id, t] of totals) {
    const user = findUser(id);
    if (user) rows.push({ user, score: t.score, last: t.last });
  }
  rows.sort((a, b) => b.score - a.score || a.last - b.last);
  rows.forEach((r, i) => { r.rank = i + 1; });
  return rows;
}

function leaderboard(p) {
  let filter;
  if (p.get_monthly_leaderboard === '1') {
    const month = String(p.date || today()).slice(0, 7);
    filter = (r) => r.date.slice(0, 7) === month;
  } else if (p.get_datewise_leaderboard === '1') {
    const from = String(p.from || today()), to = String(p.to || today());
    filter = (r) => r.date >= from && r.date <= to;
  } else {
    filter = () => true;
  }
  const rows = ranking(filter);
  const offset = Math.max(0, parseInt(p.offset || '0', 10) || 0);
  const limit = Math.max(1, parseInt(p.limit || '10', 10) || 10);
  const row = (r) => ({ rank: String(r.rank), name: r.user.name, score: String(r.score), user_id: String(r.user.id), profile: r.user.profile || '' });
  const mine = p.user_id ? rows.find((r) => String(r.user.id) === String(p.user_id)) : undefined;
  return {
    error: false,
    total: String(rows.length),
    data: [{ my_rank: mine ? row(mine) : {} }].concat(rows.slice(offset, offset + limit).map(row)),
  };
}

function statistics(user) {
  const mine = store.results.filter((r) => String(r.user_id) === String(user.id));
  const answered = mine.reduce((s, r) => s + (Number(r.questions) || 0), 0);
  const correct = mine.reduce((s, r) => s + (Number(r.correct) || 0), 0);
  const perCategory = new Map();
  for (const r of mine) {
    const c = perCategory.get(String(r.category)) || { q: 0, ok: 0 };
    c.q += Number(r.questions) || 0;
    c.ok += Number(r.correct) || 0;
    perCategory.set(String(r.category), c);
  }
  const ratios = [...perCategory].filter(([, c]) => c.q > 0).map(([id, c]) => ({ id, ratio: c.ok / c.q }));
  ratios.sort((a, b) => b.ratio - a.ratio);
  const catName = (x) => {
    if (!x) return '-';
    const c = store.categories.find((k) => String(k.id) === x.id);
    return `${c ? c.category_name : x.id} (${Math.round(x.ratio * 100)}%)`;
  };
  const placed = ranking(() => true).find((r) => String(r.user.id) === String(user.id));
  return {
    questions_answered: String(answered),
    correct_answers: String(correct),
    wrong_answers: String(answered - correct),
    strong_category: catName(ratios[0]),
    weak_category: catName(ratios.length > 1 ? ratios[ratios.length - 1] : undefined),
    score: String(placed ? placed.score : 0),
    rank: String(placed ? placed.rank : 0),
  };
}

// ---------------------------------------------------------------- calls

const fail = (message) => ({ error: true, message });

function handle(p) {
  if (p.access_key !== store.access_key) return fail('Invalid access key');

  if (p.login === '1') {
    const email = String(p.email || '').trim().toLowerCase();
    const u = store.users.find((x) => x.email.toLowerCase() === email);
    if (!u || u.password_hash !== hash(u.salt, String(p.password || ''))) return fail('Invalid e-mail or password');
    return { error: false, message: 'Logged in', data: publicUser(u) };
  }
  if (p.user_signup === '1') {
    const name = String(p.name || '').trim(), email = String(p.email || '').trim().toLowerCase();
    const password = String(p.password || '');
    if (!name || !email.includes('@') || password.length < 6) return fail('Name, e-mail and a password of 6 or more characters are needed');
    if (store.users.some((x) => x.email.toLowerCase() === email)) return fail('This e-mail is already registered');
    const salt = crypto.randomBytes(8).toString('hex');
    const u = { id: nextId(store.users), name, email, salt, password_hash: hash(salt, password), profile: '',
      refer_code: crypto.randomBytes(3).toString('hex').toUpperCase() };
    store.users.push(u);
    saveStore();
    return { error: false, message: 'Account created', data: publicUser(u) };
  }
  if (p.update_profile === '1') {
    const u = findUser(p.user_id);
    if (!u) return fail('Unknown user');
    const name = String(p.name || '').trim();
    if (!name) return fail('Name is empty');
    u.name = name;
    saveStore();
    return { error: false, message: 'Profile updated', data: publicUser(u) };
  }
  if (p.get_system_configurations === '1') {
    return { error: false, data: store.config };
  }
  if (p.get_categories === '1') {
    const data = store.categories.map((c) => {
      const qs = store.questions.filter((q) => String(q.category) === String(c.id));
      return { id: String(c.id), category_name: c.category_name, image: c.image || '',
        maxlevel: String(qs.reduce((m, q) => Math.max(m, Number(q.level) || 0), 0)), no_of_que: String(qs.length) };
    }).filter((c) => c.maxlevel !== '0');
    return { error: false, data };
  }
  if (p.get_questions_by_level === '1') {
    const level = String(p.level || '');
    const bySub = p.subcategory !== undefined && p.category === undefined;
    const data = store.questions.filter((q) => String(q.level) === level
      && (bySub ? String(q.subcategory) === String(p.subcategory) : String(q.category) === String(p.category)))
      .map((q) => Object.fromEntries(Object.entries(q).map(([k, v]) => [k, String(v)])));
    return { error: false, data };
  }
  if (p.set_level_result === '1') {
    if (!findUser(p.user_id)) return fail('Unknown user');
    const num = (k) => parseInt(p[k] || '0', 10) || 0;
    if (num('questions') <= 0 || num('correct') < 0 || num('correct') > num('questions')) return fail('Invalid result');
    store.results.push({ user_id: Number(p.user_id), category: num('category'), subcategory: num('subcategory'),
      level: num('level'), questions: num('questions'), correct: num('correct'), score: num('score'), date: today() });
    saveStore();
    return { error: false, message: 'Result saved' };
  }
  if (p.get_global_leaderboard === '1' || p.get_monthly_leaderboard === '1' || p.get_datewise_leaderboard === '1') {
    return leaderboard(p);
  }
  if (p.get_user_statistics === '1') {
    const u = findUser(p.user_id);
    if (!u) return fail('Unknown user');
    return { error: false, data: statistics(u) };
  }
  if (p.report_question === '1') {
    const q = store.questions.find((x) => String(x.id) === String(p.question_id));
    if (!q) return fail('Unknown question');
    store.reports.push({ id: nextId(store.reports), question_id: q.id, user_id: p.user_id || '', message: String(p.message || ''),
      date: new Date().toISOString() });
    saveStore();
    return { error: false, message: 'Thank you, the question was reported' };
  }
  if (p.get_notifications === '1') {
    const data = store.notifications.slice().sort((a, b) => String(b.date_sent).localeCompare(String(a.date_sent)));
    return { error: false, data };
  }
  if (p.get_setting === '1') {
    const page = store.pages[String(p.type || '')];
    if (page === undefined) return fail('Unknown page');
    return { error: false, data: page };
  }
  return fail('Unknown request');
}

// ---------------------------------------------------------------- http

const server = http.createServer((req, res) => {
  const send = (status, body) => {
    const text = JSON.stringify(body);
    res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8', 'Content-Length': Buffer.byteLength(text) });
    res.end(text);
  };
  const pathname = req.url.split('?')[0];
  if (req.method === 'GET' && pathname === '/') return send(200, { ok: true });
  if (pathname !== '/quiz/api') return send(404, fail('Not found'));
  if (req.method !== 'POST') return send(405, fail('POST only'));
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    let reply;
    try {
      reply = handle(querystring.parse(Buffer.concat(chunks).toString('utf8')));
    } catch (e) {
      console.error(e);
      return send(500, fail('Server error'));
    }
    console.log(new Date().toISOString(), 'POST', pathname, reply.error ? `-> ${reply.message}` : '-> ok');
    send(200, reply);
  });
});

server.listen(PORT, HOST, () => console.log(`quiz-server on http://${HOST}:${PORT} (store ${STORE_PATH})`));

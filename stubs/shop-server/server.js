#!/usr/bin/env node
/*
 * shop-server: a small stand-in for the shop REST API that the shop's screens call
 * (vedic.ecart / app.orders / app.cart, through app.util.AppUtils.sendRequest).
 *
 * It serves the shop from data/store.json (the committed seed). On first start the seed is
 * copied to a working copy (env SHOP_STORE, else run/store.json) and every change (users, carts,
 * favourites, addresses, orders, payments, wallet) is written back there, so a restart keeps
 * them. Nothing is canned: each reply is computed from the store and the request's parameters.
 *
 *   node stubs/shop-server/server.js        # listens on 127.0.0.1:$SHOP_PORT (default 8092)
 *
 * Routes (the app posts form-encoded parameters; a flag parameter set to "1" picks the action):
 *   POST /api/settings.php              settings | get_content (type)
 *   POST /api/get-categories.php        the categories
 *   POST /api/get-subcategories.php     category_id
 *   POST /api/get-products.php          filters: product_id, product_ids (get_products_by_ids),
 *                                       category_id, subcategory_id, section_id, search (type
 *                                       product-search), get_similar_products; sort, limit, offset
 *   POST /api/sections.php              get-all-sections [section_id]: sections and banners
 *   POST /api/cart.php                  add_multiple_items | get_user_cart | remove_from_cart |
 *                                       get_variants_offline
 *   POST /api/favorites.php             get_favorites | add_to_favorites | remove_from_favorites
 *   POST /api/user-addresses.php        get_addresses | add_address | update_address |
 *                                       delete_address | get_cities | get_areas
 *   POST /api/order-process.php         place_order | get_orders | update_order_status |
 *                                       add_transaction | cancel_order | validate_promo_code
 *   POST /api/stripe-payment.php        creates a payment intent for an order or a wallet recharge
 *   POST /api/get-user-transactions.php type transactions | wallet_transactions
 *   POST /api/notifications.php         get_notifications
 *   POST /api/faq.php                   get_faqs
 *   POST /api/user.php                  login | register | get_user_data | change_password |
 *                                       update_user
 *   GET  /media/<name>                  pictures of media/
 *   GET  /                              {"ok": true} health check
 *
 * Replies are JSON objects with "error" (a boolean) and, on an error, "message". Paths in the
 * store that start with "/media/" are expanded to full URLs in replies. No payment service is
 * reached: a payment intent only records what the app will pay; whether it was paid is what
 * the app reports with add_transaction.
 * Built-in Node.js modules only.
 */
'use strict';

const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const querystring = require('querystring');

const HOST = '127.0.0.1';
const PORT = parseInt(process.env.SHOP_PORT || '8092', 10);
const BASE = `http://${HOST}:${PORT}`;
const SEED = path.join(__dirname, 'data', 'store.json');
const STORE_PATH = process.env.SHOP_STORE || path.join(__dirname, 'run', 'store.json');
const MEDIA_DIR = path.join(__dirname, 'media');
const PUBLISHABLE_KEY = 'pk_test_shop_stand_in';

// ---------------------------------------------------------------- store

const LISTS = ['categories', 'subcategories', 'units', 'products', 'sections', 'slider_images', 'cities', 'areas',
  'users', 'carts', 'favorites', 'addresses', 'orders', 'transactions', 'wallet_transactions', 'notifications',
  'faqs', 'promo_codes', 'payment_intents'];

function loadStore() {
  if (!fs.existsSync(STORE_PATH)) {
    fs.mkdirSync(path.dirname(STORE_PATH), { recursive: true });
    fs.copyFileSync(SEED, STORE_PATH);
  }
  const s = JSON.parse(fs.readFileSync(STORE_PATH, 'utf8'));
  for (const k of LISTS) if (!Array.isArray(s[k])) s[k] = [];
  if (!s.settings) s.settings = {};
  if (!s.pages) s.pages = {};
  return s;
}

const store = loadStore();

function saveStore() {
  const tmp = STORE_PATH + '.tmp';
  fs.writeFileSync(tmp, JSON.stringify(store, null, 1) + '\n');
  fs.renameSync(tmp, STORE_PATH);
}

// ---------------------------------------------------------------- helpers

class BadRequest extends Error {}
function fail(msg) { throw new BadRequest(msg); }

const str = (v) => (v === undefined || v === null ? '' : String(v)).trim();
const full = (p) => (typeof p === 'string' && p.startsWith('/') ? BASE + p : p || '');
const flag = (p, name) => str(p[name]) === '1';
const nextId = (list) => String(list.reduce((m, x) => Math.max(m, Number(x.id) || 0), 0) + 1);
const money = (n) => (Math.round(n * 100) / 100).toFixed(2);
const csv = (v) => str(v).split(',').map((x) => x.trim()).filter(Boolean);
function stamp(d = new Date()) {
  const z = (n) => String(n).padStart(2, '0');
  return `${d.getFullYear()}-${z(d.getMonth() + 1)}-${z(d.getDate())} ${z(d.getHours())}:${z(d.getMinutes())}:${z(d.getSeconds())}`;
}

function required(p, name) {
  const v = str(p[name]);
  if (!v) fail(`${name} is required`);
  return v;
}

function intParam(p, name, dflt) {
  const v = parseInt(str(p[name]), 10);
  return Number.isFinite(v) && v >= 0 ? v : dflt;
}

function page(list, p, dflt = 10) {
  const offset = intParam(p, 'offset', 0);
  const limit = intParam(p, 'limit', dflt) || dflt;
  return list.slice(offset, offset + limit);
}

function findUser(id) {
  const u = store.users.find((x) => x.id === str(id));
  if (!u) fail('unknown user');
  return u;
}

const hashPassword = (password, salt) => crypto.createHash('sha256').update(salt + ':' + password).digest('hex');

// ---------------------------------------------------------------- products

const unitName = (id) => (store.units.find((u) => u.id === String(id)) || { name: '' }).name;

function findVariant(variantId) {
  for (const product of store.products) {
    const v = product.variants.find((x) => x.id === String(variantId));
    if (v) return { product, variant: v };
  }
  return null;
}

function cartOf(userId) {
  return store.carts.filter((c) => c.user_id === userId);
}

// The price a buyer pays for one of the variant: the discounted price (or the price) plus tax.
function unitPrice(product, variant) {
  const base = Number(variant.discounted_price) > 0 ? Number(variant.discounted_price) : Number(variant.price);
  return base + base * Number(product.tax_percentage || 0) / 100;
}

const variantOut = (product, v, userId) => {
  const inCart = userId ? store.carts.find((c) => c.user_id === userId && c.product_variant_id === v.id) : null;
  return {
    id: v.id, product_id: product.id, type: v.type, measurement: v.measurement,
    measurement_unit_id: v.measurement_unit_id, price: v.price, discounted_price: v.discounted_price,
    serve_for: Number(v.stock) > 0 ? 'Available' : 'Sold Out', stock: String(v.stock),
    stock_unit_id: v.stock_unit_id, measurement_unit_name: unitName(v.measurement_unit_id),
    stock_unit_name: unitName(v.stock_unit_id), cart_count: inCart ? String(inCart.qty) : '0',
  };
};

const productOut = (product, userId) => ({
  id: product.id, category_id: product.category_id, subcategory_id: product.subcategory_id, seller_id: product.seller_id,
  name: product.name, slug: product.slug, indicator: product.indicator, manufacturer: product.manufacturer,
  made_in: product.made_in, return_status: product.return_status, cancelable_status: product.cancelable_status,
  till_status: product.till_status, image: full(product.image), other_images: (product.other_images || []).map(full),
  description: product.description, status: product.status, date_added: product.date_added,
  tax_percentage: String(product.tax_percentage || 0), tax_title: product.tax_title || '',
  is_favorite: !!userId && store.favorites.some((f) => f.user_id === userId && f.product_id === product.id),
  variants: product.variants.map((v) => variantOut(product, v, userId)),
});

const lowestPrice = (product) => Math.min(...product.variants.map((v) => unitPrice(product, v)));

function sortProducts(list, sort) {
  const copy = list.slice();
  if (sort === 'asc') copy.sort((a, b) => lowestPrice(a) - lowestPrice(b));
  else if (sort === 'desc') copy.sort((a, b) => lowestPrice(b) - lowestPrice(a));
  else if (sort === 'name') copy.sort((a, b) => a.name.localeCompare(b.name));
  else if (sort === 'new') copy.sort((a, b) => b.date_added.localeCompare(a.date_added) || Number(b.id) - Number(a.id));
  return copy;
}

// ---------------------------------------------------------------- orders

const ACTIVE = ['received', 'processed', 'shipped', 'delivered', 'cancelled', 'returned', 'awaiting_payment'];
const TAB_FILTERS = {
  '': null, in_process: ['received', 'processed', 'awaiting_payment'], shipped: ['shipped'], delivered: ['delivered'],
  cancelled: ['cancelled'], returned: ['returned'],
};

function setStatus(order, status) {
  const at = stamp();
  order.active_status = status;
  order.status.push([status, at]);
  for (const item of order.items) {
    item.active_status = status;
    item.status.push([status, at]);
  }
}

function walletMove(user, amount, type, orderId, message) {
  const balance = Number(user.balance);
  if (type === 'debit' && amount > balance + 1e-9) fail('insufficient wallet balance');
  user.balance = money(type === 'credit' ? balance + amount : balance - amount);
  store.wallet_transactions.push({
    id: nextId(store.wallet_transactions), user_id: user.id, order_id: orderId, type,
    amount: money(amount), status: 'success', message, date_created: stamp(),
  });
}

// Puts stock back and returns to the wallet what was paid from it (and by card, when paid).
function refundOrder(order) {
  for (const item of order.items) {
    const found = findVariant(item.product_variant_id);
    if (found) found.variant.stock = String(Number(found.variant.stock) + Number(item.quantity));
  }
  const user = findUser(order.user_id);
  const paidByCard = store.transactions.some((t) => t.order_id === order.id && t.status === 'success');
  const refund = Number(order.wallet_balance) + (paidByCard ? Number(order.final_total) : 0);
  if (refund > 0) walletMove(user, refund, 'credit', order.id, `Refund of order #${order.id}`);
}

function promoDiscount(code, userId, total) {
  const promo = store.promo_codes.find((x) => x.promo_code.toLowerCase() === code.toLowerCase());
  if (!promo) fail('Invalid promo code');
  if (promo.end_date && promo.end_date < stamp().slice(0, 10)) fail('This promo code has expired');
  if (total < Number(promo.minimum_order_amount)) fail(`Promo code needs an order of at least ${promo.minimum_order_amount}`);
  const used = store.orders.filter((o) => o.user_id === userId && o.promo_code.toLowerCase() === code.toLowerCase()
    && o.active_status !== 'cancelled').length;
  if (used >= Number(promo.no_of_repeat_usage)) fail('You have already used this promo code');
  const discount = promo.discount_type === 'percentage' ? total * Number(promo.discount) / 100 : Number(promo.discount);
  return Math.min(discount, Number(promo.max_discount_amount), total);
}

const orderItemOut = (item) => ({ ...item, image: full(item.image) });
const orderOut = (o) => ({ ...o, items: o.items.map(orderItemOut) });

function deliveryChargeFor(address, subTotal) {
  let charge = Number(store.settings.delivery_charge);
  let freeFrom = Number(store.settings.min_amount);
  if (store.settings.area_wise_delivery_charge === '1' && address) {
    charge = Number(address.delivery_charges);
    freeFrom = Number(address.minimum_free_delivery_order_amount);
  }
  return subTotal >= freeFrom ? 0 : charge;
}

// ---------------------------------------------------------------- addresses

function addressOut(a) {
  const area = store.areas.find((x) => x.id === a.area_id) || {};
  const city = store.cities.find((x) => x.id === a.city_id) || {};
  return {
    id: a.id, user_id: a.user_id, type: a.type, name: a.name, mobile: a.mobile, alternate_mobile: a.alternate_mobile,
    address: a.address, landmark: a.landmark, area_id: a.area_id, area_name: area.name || '', city_id: a.city_id,
    city_name: city.name || '', pincode: a.pincode, state: a.state, country: a.country, is_default: a.is_default,
    latitude: a.latitude, longitude: a.longitude, delivery_charges: area.delivery_charges || '0',
    minimum_free_delivery_order_amount: area.minimum_free_delivery_order_amount || '0',
  };
}

// ---------------------------------------------------------------- handlers

const userOut = (u) => ({
  id: u.id, name: u.name, email: u.email, mobile: u.mobile, profile: full(u.profile || '/media/avatar.png'),
  balance: money(Number(u.balance)), referral_code: u.referral_code,
  cart_items: cartOf(u.id).length,
});

const api = {
  'settings.php'(p) {
    if (flag(p, 'get_content')) {
      const type = required(p, 'type');
      const page = store.pages[type];
      if (!page) fail(`no page: ${type}`);
      return { error: false, data: { title: type, content: page } };
    }
    return { error: false, data: { ...store.settings } };
  },

  'get-categories.php'() {
    const list = store.categories.map((c) => ({ ...c, image: full(c.image) }));
    return { error: list.length === 0, total: list.length, data: list };
  },

  'get-subcategories.php'(p) {
    const categoryId = required(p, 'category_id');
    const list = store.subcategories.filter((s) => s.category_id === categoryId).map((s) => ({ ...s, image: full(s.image) }));
    if (!list.length) return { error: true, message: 'No sub-categories' };
    return { error: false, total: list.length, data: list };
  },

  'get-products.php'(p) {
    const userId = str(p.user_id);
    let list = store.products.filter((x) => x.status === '1');
    if (str(p.product_id) && !flag(p, 'get_similar_products')) {
      list = list.filter((x) => x.id === str(p.product_id));
    } else if (flag(p, 'get_products_by_ids')) {
      const ids = csv(p.product_ids);
      list = list.filter((x) => ids.includes(x.id));
    } else if (flag(p, 'get_similar_products')) {
      const productId = required(p, 'product_id');
      const self = store.products.find((x) => x.id === productId);
      const categoryId = str(p.category_id) || (self ? self.category_id : '');
      list = list.filter((x) => x.category_id === categoryId && x.id !== productId);
    } else if (str(p.search) || str(p.type) === 'product-search') {
      const kw = str(p.search).toLowerCase();
      list = list.filter((x) => x.name.toLowerCase().includes(kw) || x.description.toLowerCase().includes(kw));
    } else if (str(p.subcategory_id)) {
      list = list.filter((x) => x.subcategory_id === str(p.subcategory_id));
    } else if (str(p.category_id)) {
      list = list.filter((x) => x.category_id === str(p.category_id));
    } else if (str(p.section_id)) {
      const section = store.sections.find((s) => s.id === str(p.section_id));
      list = section ? section.product_ids.map((id) => list.find((x) => x.id === id)).filter(Boolean) : [];
    }
    list = sortProducts(list, str(p.sort));
    if (!list.length) return { error: true, message: 'No products found' };
    return { error: false, total: String(list.length), data: page(list, p, 50).map((x) => productOut(x, userId)) };
  },

  'sections.php'(p) {
    const userId = str(p.user_id);
    let sections = store.sections;
    if (str(p.section_id)) sections = sections.filter((s) => s.id === str(p.section_id));
    if (!sections.length) return { error: true, message: 'No sections' };
    return {
      error: false,
      sections: sections.map((s) => ({
        id: s.id, name: s.title, subtitle: s.short_description, style: s.style,
        products: s.product_ids.map((id) => store.products.find((x) => x.id === id && x.status === '1'))
          .filter(Boolean).map((x) => productOut(x, userId)),
      })),
      slider_images: store.slider_images.map((b) => ({ ...b, image: full(b.image) })),
    };
  },

  'cart.php'(p) {
    if (flag(p, 'get_variants_offline')) {
      const data = csv(p.variant_ids).map((id) => findVariant(id)).filter(Boolean)
        .map(({ product, variant }) => ({ id: variant.id, product_id: product.id, item: [itemOut(product, variant)] }));
      return { error: false, total: data.length, data };
    }
    const user = findUser(required(p, 'user_id'));
    if (flag(p, 'add_multiple_items')) {
      const ids = csv(p.product_variant_id);
      const qtys = csv(p.qty);
      if (ids.length !== qtys.length) fail('product_variant_id and qty must have as many entries');
      const max = Number(store.settings.max_cart_items_count);
      ids.forEach((id, i) => {
        const found = findVariant(id);
        if (!found) fail(`unknown variant: ${id}`);
        const qty = parseInt(qtys[i], 10);
        if (!Number.isFinite(qty) || qty < 0) fail(`bad quantity: ${qtys[i]}`);
        if (qty > max) fail(`at most ${max} of an item`);
        const at = store.carts.findIndex((c) => c.user_id === user.id && c.product_variant_id === id);
        if (qty === 0) {
          if (at >= 0) store.carts.splice(at, 1);
        } else if (at >= 0) {
          store.carts[at].qty = String(qty);
        } else {
          store.carts.push({ id: nextId(store.carts), user_id: user.id, product_id: found.product.id, product_variant_id: id, qty: String(qty), date_created: stamp() });
        }
      });
      saveStore();
      return { error: false, message: 'Cart updated', total: cartOf(user.id).length };
    }
    if (flag(p, 'remove_from_cart')) {
      store.carts = store.carts.filter((c) => c.user_id !== user.id);
      saveStore();
      return { error: false, message: 'Cart emptied', total: 0 };
    }
    if (flag(p, 'get_user_cart')) {
      const data = cartOf(user.id).map((c) => {
        const found = findVariant(c.product_variant_id);
        return found ? { id: c.id, user_id: c.user_id, product_id: c.product_id, product_variant_id: c.product_variant_id, qty: c.qty, item: [itemOut(found.product, found.variant)] } : null;
      }).filter(Boolean);
      return { error: false, total: data.length, data };
    }
    return fail('unknown cart action');
  },

  'favorites.php'(p) {
    const user = findUser(required(p, 'user_id'));
    if (flag(p, 'add_to_favorites') || flag(p, 'remove_from_favorites')) {
      const productId = required(p, 'product_id');
      if (!store.products.some((x) => x.id === productId)) fail('unknown product');
      store.favorites = store.favorites.filter((f) => !(f.user_id === user.id && f.product_id === productId));
      if (flag(p, 'add_to_favorites')) store.favorites.push({ id: nextId(store.favorites), user_id: user.id, product_id: productId });
      saveStore();
      return { error: false, message: flag(p, 'add_to_favorites') ? 'Added to favourites' : 'Removed from favourites' };
    }
    if (flag(p, 'get_favorites')) {
      const list = store.favorites.filter((f) => f.user_id === user.id).map((f) => store.products.find((x) => x.id === f.product_id)).filter(Boolean);
      if (!list.length) return { error: true, message: 'No favourites yet' };
      return { error: false, total: String(list.length), data: page(list, p).map((x) => productOut(x, user.id)) };
    }
    return fail('unknown favourites action');
  },

  'user-addresses.php'(p) {
    if (flag(p, 'get_cities')) return { error: false, data: store.cities };
    if (flag(p, 'get_areas')) {
      const cityId = required(p, 'city_id');
      return { error: false, data: store.areas.filter((a) => a.city_id === cityId) };
    }
    const user = findUser(required(p, 'user_id'));
    if (flag(p, 'get_addresses')) {
      const list = store.addresses.filter((a) => a.user_id === user.id);
      if (!list.length) return { error: true, message: 'No address found' };
      return { error: false, total: String(list.length), data: list.map(addressOut) };
    }
    if (flag(p, 'delete_address')) {
      const id = required(p, 'id');
      const before = store.addresses.length;
      store.addresses = store.addresses.filter((a) => !(a.id === id && a.user_id === user.id));
      if (store.addresses.length === before) fail('unknown address');
      saveStore();
      return { error: false, message: 'Address deleted' };
    }
    if (flag(p, 'add_address') || flag(p, 'update_address')) {
      const fields = {};
      for (const k of ['name', 'mobile', 'address', 'pincode', 'state', 'country', 'city_id', 'area_id']) fields[k] = required(p, k);
      for (const k of ['alternate_mobile', 'landmark', 'type', 'latitude', 'longitude']) fields[k] = str(p[k]);
      const area = store.areas.find((a) => a.id === fields.area_id);
      if (!area || area.city_id !== fields.city_id) fail('We do not deliver to this area');
      fields.is_default = str(p.is_default) === '1' ? '1' : '0';
      let address;
      if (flag(p, 'update_address')) {
        address = store.addresses.find((a) => a.id === required(p, 'id') && a.user_id === user.id);
        if (!address) fail('unknown address');
        Object.assign(address, fields);
      } else {
        address = { id: nextId(store.addresses), user_id: user.id, ...fields };
        if (!store.addresses.some((a) => a.user_id === user.id)) address.is_default = '1';
        store.addresses.push(address);
      }
      if (address.is_default === '1') {
        for (const a of store.addresses) if (a.user_id === user.id && a !== address) a.is_default = '0';
      }
      saveStore();
      return { error: false, message: flag(p, 'update_address') ? 'Address updated' : 'Address added', data: addressOut(address) };
    }
    return fail('unknown address action');
  },

  'order-process.php'(p) {
    if (flag(p, 'add_transaction')) return addTransaction(p);
    if (flag(p, 'cancel_order')) {
      const order = store.orders.find((o) => o.id === required(p, 'order_id'));
      if (!order) return { error: false, message: 'Nothing to cancel' };
      if (order.active_status !== 'awaiting_payment') fail('Only an unpaid order is cancelled here');
      setStatus(order, 'cancelled');
      refundOrder(order);
      saveStore();
      return { error: false, message: 'Order cancelled' };
    }
    const user = findUser(required(p, 'user_id'));
    if (flag(p, 'validate_promo_code')) {
      const total = Number(required(p, 'total'));
      const discount = promoDiscount(required(p, 'promo_code'), user.id, total);
      return { error: false, message: 'Promo code applied', promo_code: str(p.promo_code), discount: money(discount), discounted_amount: money(total - discount) };
    }
    if (flag(p, 'place_order')) return placeOrder(user, p);
    if (flag(p, 'get_orders')) {
      const filter = TAB_FILTERS[str(p.status)];
      if (filter === undefined) fail(`unknown status filter: ${p.status}`);
      const list = store.orders.filter((o) => o.user_id === user.id && (!filter || filter.includes(o.active_status)))
        .sort((a, b) => Number(b.id) - Number(a.id));
      if (!list.length) return { error: true, message: 'No orders found' };
      return { error: false, total: String(list.length), data: page(list, p).map(orderOut) };
    }
    if (flag(p, 'update_order_status')) {
      const order = store.orders.find((o) => o.id === required(p, 'id') && o.user_id === user.id);
      if (!order) fail('unknown order');
      const status = required(p, 'status');
      if (status === 'cancelled') {
        if (!['received', 'processed', 'awaiting_payment'].includes(order.active_status)) fail('This order can no longer be cancelled');
        if (order.items.some((i) => i.cancelable_status !== '1')) fail('This order has items that cannot be cancelled');
        setStatus(order, 'cancelled');
        refundOrder(order);
      } else if (status === 'returned') {
        if (order.active_status !== 'delivered') fail('Only a delivered order can be returned');
        if (order.items.some((i) => i.return_status !== '1')) fail('This order has items that cannot be returned');
        setStatus(order, 'returned');
        refundOrder(order);
      } else {
        fail(`a user cannot set status ${status}`);
      }
      saveStore();
      return { error: false, message: `Order ${status}` };
    }
    return fail('unknown order action');
  },

  'stripe-payment.php'(p) {
    const user = findUser(required(p, 'user_id'));
    const orderId = required(p, 'order_id');
    const amount = Number(required(p, 'amount'));
    if (!(amount > 0)) fail('bad amount');
    if (!orderId.startsWith('wallet-')) {
      const order = store.orders.find((o) => o.id === orderId && o.user_id === user.id);
      if (!order) fail('unknown order');
      if (order.active_status !== 'awaiting_payment') fail('This order is not waiting for a payment');
      if (Math.abs(Number(order.final_total) - amount) > 0.005) fail('The amount does not match the order');
    }
    const id = 'pi_' + crypto.randomBytes(8).toString('hex');
    const intent = {
      id, client_secret: `${id}_secret_${crypto.randomBytes(8).toString('hex')}`, user_id: user.id, order_id: orderId,
      reference_id: str(p.reference_id), currency: str(p.code), amount: money(amount), status: 'requires_confirmation', created: stamp(),
    };
    store.payment_intents.push(intent);
    saveStore();
    return { error: false, publishable_key: PUBLISHABLE_KEY, client_secret: intent.client_secret };
  },

  'get-user-transactions.php'(p) {
    const user = findUser(required(p, 'user_id'));
    const type = required(p, 'type');
    let list;
    if (type === 'transactions') list = store.transactions.filter((t) => t.user_id === user.id);
    else if (type === 'wallet_transactions') list = store.wallet_transactions.filter((t) => t.user_id === user.id);
    else fail(`unknown type: ${type}`);
    list = list.slice().sort((a, b) => Number(b.id) - Number(a.id));
    if (!list.length) return { error: true, message: 'No transactions yet' };
    return { error: false, total: String(list.length), data: page(list, p) };
  },

  'notifications.php'(p) {
    const list = store.notifications.slice().sort((a, b) => b.date_sent.localeCompare(a.date_sent));
    if (!list.length) return { error: true, message: 'No notifications' };
    return { error: false, total: String(list.length), data: page(list, p).map((n) => ({ ...n, image: full(n.image) })) };
  },

  'faq.php'(p) {
    if (!store.faqs.length) return { error: true, message: 'No questions yet' };
    return { error: false, total: String(store.faqs.length), data: page(store.faqs, p) };
  },

  'user.php'(p) {
    if (flag(p, 'login')) {
      const mobile = required(p, 'mobile');
      const user = store.users.find((u) => u.mobile === mobile);
      if (!user || hashPassword(required(p, 'password'), user.salt) !== user.password_hash) fail('Invalid mobile number or password');
      if (user.status !== '1') fail('This account is blocked');
      return { error: false, message: 'Signed in', data: userOut(user) };
    }
    if (flag(p, 'register')) {
      const name = required(p, 'name');
      const email = required(p, 'email');
      const mobile = required(p, 'mobile');
      const password = required(p, 'password');
      if (!/^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(email)) fail('Invalid email');
      if (!/^\+?\d{6,15}$/.test(mobile)) fail('Invalid mobile number');
      if (store.users.some((u) => u.mobile === mobile)) fail('This mobile number is already registered');
      if (store.users.some((u) => u.email.toLowerCase() === email.toLowerCase())) fail('This email is already registered');
      const friendsCode = str(p.friends_code);
      if (friendsCode && !store.users.some((u) => u.referral_code === friendsCode)) fail('Invalid refer code');
      const salt = crypto.randomBytes(8).toString('hex');
      const user = {
        id: nextId(store.users), name, email, mobile, profile: '', balance: '0.00', salt,
        password_hash: hashPassword(password, salt), friends_code: friendsCode, status: '1',
        referral_code: crypto.randomBytes(4).toString('hex').toUpperCase(), created: stamp(),
      };
      store.users.push(user);
      saveStore();
      return { error: false, message: 'Registered', data: userOut(user) };
    }
    const user = findUser(required(p, 'user_id'));
    if (flag(p, 'get_user_data')) return { error: false, data: userOut(user) };
    if (flag(p, 'change_password')) {
      if (hashPassword(str(p.old_password), user.salt) !== user.password_hash) fail('The old password does not match');
      user.password_hash = hashPassword(required(p, 'password'), user.salt);
      saveStore();
      return { error: false, message: 'Password changed' };
    }
    if (flag(p, 'update_user')) {
      const email = required(p, 'email');
      if (store.users.some((u) => u !== user && u.email.toLowerCase() === email.toLowerCase())) fail('This email is already registered');
      user.name = required(p, 'name');
      user.email = email;
      saveStore();
      return { error: false, message: 'Profile updated', data: userOut(user) };
    }
    return fail('unknown user action');
  },
};

function itemOut(product, variant) {
  return {
    id: variant.id, product_id: product.id, name: product.name, image: full(product.image), price: variant.price,
    discounted_price: variant.discounted_price, measurement: variant.measurement, unit: unitName(variant.measurement_unit_id),
    stock: String(variant.stock), tax_percentage: String(product.tax_percentage || 0), tax_title: product.tax_title || '',
    isAvailable: String(Number(variant.stock) > 0 && product.status === '1'),
  };
}

function placeOrder(user, p) {
  const ids = csv(p.product_variant_id);
  const qtys = csv(p.quantity);
  if (!ids.length || ids.length !== qtys.length) fail('product_variant_id and quantity must have as many entries');
  const address = store.addresses.find((a) => a.id === str(p.address_id) && a.user_id === user.id);
  if (!address) fail('Choose a delivery address');
  const area = store.areas.find((a) => a.id === address.area_id);
  const items = [];
  let total = 0;
  let taxAmount = 0;
  ids.forEach((id, i) => {
    const found = findVariant(id);
    if (!found) fail(`unknown variant: ${id}`);
    const qty = parseInt(qtys[i], 10);
    if (!Number.isFinite(qty) || qty <= 0) fail(`bad quantity: ${qtys[i]}`);
    if (Number(found.variant.stock) < qty) fail(`${found.product.name} is out of stock`);
    const line = unitPrice(found.product, found.variant) * qty;
    const base = Number(found.variant.discounted_price) > 0 ? Number(found.variant.discounted_price) : Number(found.variant.price);
    const tax = base * Number(found.product.tax_percentage || 0) / 100 * qty;
    total += line;
    taxAmount += tax;
    items.push({ found, qty, line, tax });
  });
  if (total < Number(store.settings.min_order_amount)) fail(`The minimum order is ${store.settings.min_order_amount}`);
  const deliveryCharge = deliveryChargeFor(area ? { delivery_charges: area.delivery_charges, minimum_free_delivery_order_amount: area.minimum_free_delivery_order_amount } : null, total);
  const promoCode = str(p.promo_code);
  const discount = promoCode ? promoDiscount(promoCode, user.id, total) : 0;
  const due = total + deliveryCharge - discount;
  const walletUsed = Math.min(Math.max(Number(str(p.wallet_used)) || 0, 0), Number(user.balance), due);
  const finalTotal = due - walletUsed;
  const method = str(p.payment_method) || 'COD';
  if (!['COD', 'stripe'].includes(method)) fail(`unknown payment method: ${method}`);

  const id = nextId(store.orders);
  const at = stamp();
  const status = method === 'stripe' && finalTotal > 0 ? 'awaiting_payment' : 'received';
  const order = {
    id, user_id: user.id, otp: String(crypto.randomInt(100000, 999999)), mobile: str(p.mobile) || user.mobile,
    address: str(p.address) || address.address, address_id: address.id, latitude: str(p.latitude), longitude: str(p.longitude),
    delivery_charge: money(deliveryCharge), tax_percentage: '0', tax_amount: money(taxAmount), total: money(total),
    promo_code: promoCode, promo_discount: money(discount), discount: '0', wallet_balance: money(walletUsed),
    final_total: money(finalTotal), payment_method: method, delivery_time: '', order_note: str(p.order_note),
    date_added: at, active_status: status, status: [[status, at]], items: [],
  };
  for (const { found, qty, line, tax } of items) {
    found.variant.stock = String(Number(found.variant.stock) - qty);
    order.items.push({
      id: `${id}-${found.variant.id}`, order_id: id, product_variant_id: found.variant.id, product_id: found.product.id,
      name: found.product.name, image: found.product.image, unit: unitName(found.variant.measurement_unit_id),
      measurement: found.variant.measurement, quantity: String(qty), price: found.variant.price,
      discounted_price: found.variant.discounted_price, discount: '0', sub_total: money(line), tax_amount: money(tax),
      tax_percentage: String(found.product.tax_percentage || 0), deliver_by: '', active_status: status, date_added: at,
      status: [[status, at]], return_status: found.product.return_status, cancelable_status: found.product.cancelable_status,
      till_status: found.product.till_status,
    });
  }
  store.orders.push(order);
  if (walletUsed > 0) walletMove(user, walletUsed, 'debit', id, `Used for order #${id}`);
  saveStore();
  return { error: false, message: 'Order placed', order_id: id, final_total: order.final_total, status };
}

function addTransaction(p) {
  const user = findUser(required(p, 'payer_id'));
  const orderId = required(p, 'order_id');
  const status = required(p, 'status');
  const amount = Number(required(p, 'amount'));
  const intent = store.payment_intents.slice().reverse().find((x) => x.order_id === orderId && x.user_id === user.id);
  if (!intent) fail('No payment was started for this order');
  if (Math.abs(Number(intent.amount) - amount) > 0.005) fail('The amount does not match the payment');
  store.transactions.push({
    id: nextId(store.transactions), user_id: user.id, order_id: orderId, type: str(p.payment_method) || 'stripe',
    txn_id: str(p.transaction_id) || intent.id, amount: money(amount), status, message: str(p.message),
    transaction_date: str(p.transaction_date) || stamp(), date_created: stamp(),
  });
  intent.status = status === 'success' ? 'succeeded' : status;
  if (status === 'success') {
    if (orderId.startsWith('wallet-')) {
      walletMove(user, amount, 'credit', orderId, 'Wallet recharge');
    } else {
      const order = store.orders.find((o) => o.id === orderId && o.user_id === user.id);
      if (order && order.active_status === 'awaiting_payment') setStatus(order, 'received');
    }
  }
  saveStore();
  return { error: false, message: 'Transaction recorded' };
}

// ---------------------------------------------------------------- server

function send(res, code, body, type = 'application/json; charset=utf-8') {
  res.writeHead(code, { 'Content-Type': type });
  res.end(typeof body === 'string' || Buffer.isBuffer(body) ? body : JSON.stringify(body));
}

const server = http.createServer((req, res) => {
  const url = new URL(req.url, BASE);
  if (req.method === 'GET' && url.pathname === '/') return send(res, 200, { ok: true });
  if (req.method === 'GET' && url.pathname.startsWith('/media/')) {
    const file = path.join(MEDIA_DIR, path.basename(url.pathname));
    if (!fs.existsSync(file)) return send(res, 404, { error: true, message: 'not found' });
    return send(res, 200, fs.readFileSync(file), file.endsWith('.png') ? 'image/png' : 'application/octet-stream');
  }
  const m = url.pathname.match(/^\/api\/([\w.-]+)$/);
  if (!m || !api[m[1]]) return send(res, 404, { error: true, message: `unknown path: ${url.pathname}` });
  if (req.method !== 'POST') return send(res, 405, { error: true, message: 'POST only' });
  let body = '';
  req.on('data', (c) => { body += c; });
  req.on('end', () => {
    const params = { ...Object.fromEntries(url.searchParams), ...querystring.parse(body) };
    try {
      send(res, 200, api[m[1]](params));
    } catch (e) {
      if (e instanceof BadRequest) return send(res, 200, { error: true, message: e.message });
      console.error(e);
      send(res, 500, { error: true, message: 'server error' });
    }
  });
});

server.listen(PORT, HOST, () => console.log(`[shop-server] listening on ${BASE}, store ${STORE_PATH}`));

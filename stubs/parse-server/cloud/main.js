// Cloud code of the stand-in backend (stubs/parse-server): one function for each name the app
// calls through ParseCloud.callFunctionInBackground. There is no push service on this machine.

// Fetches a row with the master key; a missing id or row becomes OBJECT_NOT_FOUND with a clear message.
async function getOrNotFound(fn, param, Cls, className, id) {
  const notFound = () => new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, `${fn}: no ${className} with objectId "${id}"`);
  if (typeof id !== 'string' || id === '') {
    throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, `${fn}: param ${param} (${className} objectId) is missing`);
  }
  try {
    return await new Parse.Query(Cls).get(id, { useMasterKey: true });
  } catch (e) {
    throw e.code === Parse.Error.OBJECT_NOT_FOUND ? notFound() : e;
  }
}

// pushAndroid {userObjectID, data}: records the push it would send as a PushLog row.
Parse.Cloud.define('pushAndroid', async (req) => {
  const { userObjectID, data } = req.params;
  const from = req.user ? req.user.id : null;
  const toUser = await getOrNotFound('pushAndroid', 'userObjectID', Parse.User, '_User', userObjectID);
  const log = new Parse.Object('PushLog');
  log.set({ toUser, toUserId: toUser.id, message: data == null ? null : String(data), from });
  await log.save(null, { useMasterKey: true });
  return { ok: true, to: userObjectID, from };
});

// setDeviceToken {installationId, deviceToken}: stores the push token on that _Installation row.
Parse.Cloud.define('setDeviceToken', async (req) => {
  const { installationId, deviceToken } = req.params;
  const inst = await getOrNotFound('setDeviceToken', 'installationId', Parse.Installation, '_Installation', installationId);
  inst.set({ deviceToken, pushType: 'gcm' });
  await inst.save(null, { useMasterKey: true });
  return true;
});

// BlackList is searched by a full-text match on "name" (the chat's sign-up checks the typed full name
// and username). MongoDB's $text takes the words as they are typed and matches a row holding any of
// them; PostgreSQL's to_tsquery fails on two words without an operator between them ("syntax error in
// tsquery", seen by the app as an internal server error), so the words are joined with "|" (or).
Parse.Cloud.beforeFind('BlackList', (req) => {
  const where = req.query._where || {};
  for (const key of Object.keys(where)) {
    const search = where[key] && where[key].$text && where[key].$text.$search;
    if (search && typeof search.$term === 'string') {
      search.$term = (search.$term.match(/[\p{L}\p{N}]+/gu) || []).join(' | ');
    }
  }
});

// Parse Server 6+ refuses a query on a protected field (a user's email) unless the master key asks;
// the Parse Server the app was made for ran it. The social search finds people by full name,
// username, email or website in one query, so a constraint on email is run here with the master key
// and replaced by the ids of the users it matches.
Parse.Cloud.beforeFind(Parse.User, async (req) => {
  if (req.master) {
    return;
  }
  const rewrite = async (where) => {
    if (!where || typeof where !== 'object') {
      return;
    }
    if (where.email !== undefined) {
      const users = await new Parse.Query(Parse.User).withJSON({ where: { email: where.email } }).findAll({ useMasterKey: true });
      delete where.email;
      (where.$and = where.$and || []).push({ objectId: { $in: users.map((u) => u.id) } });
    }
    for (const op of ['$or', '$and', '$nor']) {
      if (Array.isArray(where[op])) {
        for (const sub of where[op]) {
          await rewrite(sub);
        }
      }
    }
  };
  await rewrite(req.query._where);
});

// The app's backend gives clients each user's email: the chat's password reset by username reads the
// address of the user it finds. Parse Server 8 always hides it from other users (its default
// protectedFields, which its settings can add to but not remove), so it is put back here.
Parse.Cloud.afterFind(Parse.User, async (req) => {
  if (req.master || req.objects.length === 0) {
    return req.objects;
  }
  const users = await new Parse.Query(Parse.User).containedIn('objectId', req.objects.map((u) => u.id)).findAll({ useMasterKey: true });
  const emails = new Map(users.map((u) => [u.id, u.get('email')]));
  req.objects.forEach((u) => emails.get(u.id) !== undefined && u.set('email', emails.get(u.id)));
  return req.objects;
});

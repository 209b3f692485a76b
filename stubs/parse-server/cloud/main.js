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

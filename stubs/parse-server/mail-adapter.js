// Email adapter of the local Parse Server: no mail service is here, so each mail (password reset,
// address check) is appended as one JSON line to run/mail.log, where a test can read the link.
const fs = require('fs');
const path = require('path');

module.exports = function MailLogAdapter() {
  const file = path.join(__dirname, 'run', 'mail.log');
  return {
    sendMail({ to, subject, text }) {
      fs.mkdirSync(path.dirname(file), { recursive: true });
      fs.appendFileSync(file, JSON.stringify({ to, subject, text, at: new Date().toISOString() }) + '\n');
      return Promise.resolve();
    },
  };
};

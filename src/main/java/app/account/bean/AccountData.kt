package app.account.bean

/** The reply of the account changes (binding a phone, log-off); the callers read only its code. */
class AccountData

package com.netease.android.flamingo.contact.data

// The other kinds of rows of the mixed contact selector. The team selector lists none of them; they
// are the types its adapter listener is declared with.

/** A contact group. */
class ContactGroup

/** A department of the organisation. */
class ItemDepartment

/** A 126 mailbox contact. */
class ItemEmail126

/** A filter target. */
class ItemFilterTarget

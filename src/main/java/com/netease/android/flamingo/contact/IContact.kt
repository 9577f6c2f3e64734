package com.netease.android.flamingo.contact

/** A person row of the mixed contact selector. */
interface IContact

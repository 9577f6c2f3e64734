package com.netease.android.flamingo.common.util

/** What a scanned QR code is used for. */
enum class ScanResDealerType {
    DEALER_SCAN_LOGIN
}

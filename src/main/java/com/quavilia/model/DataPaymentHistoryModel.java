package com.quavilia.model;

/**
 * The server's answer listing the user's payments (task 6).
 */
public class DataPaymentHistoryModel extends DataListModel<PaymentHistoryModel> {
}

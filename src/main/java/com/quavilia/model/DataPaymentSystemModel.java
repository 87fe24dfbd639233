package com.quavilia.model;

/**
 * The server's answer listing the payment systems open to the user (task 3).
 */
public class DataPaymentSystemModel extends DataListModel<PaymentSystemModel> {
}

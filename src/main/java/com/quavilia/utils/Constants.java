package com.quavilia.utils;

/**
 * Keys shared by the services that schedule and run the data updates.
 */
public class Constants {

    /**
     * The preference keys holding the time of each data type's next update (balance, news, team,
     * payment history, payment systems). DataUpdateService writes them from the server's delays;
     * SchedulerService reads them all to find the earliest one.
     */
    public static final String[] PREFS_DELAY_ARRAY = {
            "PREFS_DELAY_BALANCE",
            "PREFS_DELAY_NEWS",
            "PREFS_DELAY_TEAM",
            "PREFS_DELAY_HISTORY",
            "PREFS_DELAY_PAY_SYSTEMS"
    };
}

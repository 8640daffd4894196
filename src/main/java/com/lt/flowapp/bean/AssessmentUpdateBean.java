/*
 * Gson target for the revenue assessment reply, nested two levels deep. The top-level data holds
 * DataBeanX tables, each with nams, allMoney and its own data rows. Each row carries
 * advertisementTypeName plus ten string figures such as price, rate and dayMoneys. All values are
 * Strings, so any arithmetic needs parsing first, and fields missing from the JSON stay null.
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * gnAssessmentUpdate 的返回：高收益和低收益两张评估表
 */
public class AssessmentUpdateBean {
    private int code;
    private String msg;
    private List<DataBeanX> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    /**
     * One assessment table; nams and allMoney are read as sent, with allMoney a String like the
     * row values.
     */
    public static class DataBeanX {
        private String nams;
        private String allMoney;
        /**
         * Uses the same key, data, as the outer list, so Gson fills this from the inner JSON array
         * of each table.
         */
        private List<DataBean> data;

        public String getNams() {
            return nams;
        }

        public String getAllMoney() {
            return allMoney;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Gson also fills these String fields from JSON numbers, so a price of 1.5 arrives as
         * "1.5".
         */
        public static class DataBean {
            private String advertisementTypeName;
            private String dailyLife;
            private String price;
            private String frequency;
            private String requestCout;
            private String cpmCount;
            private String rate;
            private String exposureCount;
            private String dayMoneys;
            private String monthMoneys;
            private String yearMoneys;

            public String getAdvertisementTypeName() {
                return advertisementTypeName;
            }

            public String getDailyLife() {
                return dailyLife;
            }

            public String getPrice() {
                return price;
            }

            public String getFrequency() {
                return frequency;
            }

            public String getRequestCout() {
                return requestCout;
            }

            public String getCpmCount() {
                return cpmCount;
            }

            public String getRate() {
                return rate;
            }

            public String getExposureCount() {
                return exposureCount;
            }

            public String getDayMoneys() {
                return dayMoneys;
            }

            public String getMonthMoneys() {
                return monthMoneys;
            }

            public String getYearMoneys() {
                return yearMoneys;
            }
        }
    }
}

/*
 * Holds the rule reply: a status code and message, plus a DataBean pairing the list of selectable
 * rules (id and names) with the rule currently set on the placement (ruleid and rulenames).
 * CustomDialogUtils.showGuiZeDialog takes that list together with the current id and name.
 */
package com.lt.flowapp.bean;

import java.util.List;

/**
 * arule_getselectRuleById 的返回：可选的屏蔽规则和广告位当前的规则（arule_magreRulePlacement 也按它解析）
 */
public class SelectRuleByBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GnBilliListBean> gnBilliList;
        private GnRulePlacementBean gnRulePlacement;

        public List<GnBilliListBean> getGnBilliList() {
            return gnBilliList;
        }

        public GnRulePlacementBean getGnRulePlacement() {
            return gnRulePlacement;
        }

        public static class GnBilliListBean {
            private int id;
            private String names;

            public int getId() {
                return id;
            }

            public String getNames() {
                return names;
            }
        }

        public static class GnRulePlacementBean {
            /**
             * ruleid is an int, so an unset current rule reads 0; rulenames then stays null, which
             * showGuiZeDialog shows as its pick-a-rule prompt.
             */
            private int ruleid;
            private String rulenames;

            public int getRuleid() {
                return ruleid;
            }

            public String getRulenames() {
                return rulenames;
            }
        }
    }
}

/*
 * Models a list of complaints, each with its text, an ftime string and one attached Log record.
 * The classes only store and return values. Lists and nested objects are kept by reference, so a
 * caller that edits a returned list edits the model. Nothing has a default, so data, log and every
 * string may be null.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ComplaintModel implements BaseModel {

    /**
     * May be null rather than empty when no list was set, so check it before iterating.
     */
    private ArrayList<Complaint> data;

    public ArrayList<Complaint> getData() {
        return data;
    }

    public void setData(ArrayList<Complaint> data) {
        this.data = data;
    }

    public static class Complaint implements BaseModel {

        private String content;
        private String ftime;
        /**
         * Each complaint holds a single Log, not a list, and a complaint without one has null
         * here.
         */
        private Log log;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }

        public Log getLog() {
            return log;
        }

        public void setLog(Log log) {
            this.log = log;
        }

        public static class Log implements BaseModel {

            /**
             * Times are stored as strings, so sorting or comparing them needs parsing by the
             * caller.
             */
            private String add_time;
            private String feedback_log_id;
            private String log_content;

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getFeedback_log_id() {
                return feedback_log_id;
            }

            public void setFeedback_log_id(String feedback_log_id) {
                this.feedback_log_id = feedback_log_id;
            }

            public String getLog_content() {
                return log_content;
            }

            public void setLog_content(String log_content) {
                this.log_content = log_content;
            }
        }
    }
}

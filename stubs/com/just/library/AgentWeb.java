// Stand-in for AgentWeb 1.x (com.just.library.AgentWeb): the 1.x builder over the 4.x stand-in
// (com.just.agentweb.AgentWeb), which puts a WebView into the given parent and loads the url.
package com.just.library;

import android.app.Activity;
import android.view.ViewGroup;

public class AgentWeb {
    private AgentWeb() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final com.just.agentweb.AgentWeb.Builder builder;

        Builder(Activity activity) {
            builder = com.just.agentweb.AgentWeb.with(activity);
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            builder.setAgentWebParent(parent, params);
            return this;
        }

        public Builder useDefaultIndicator() {
            builder.useDefaultIndicator();
            return this;
        }

        /** The indicator keeps its default colour. */
        public Builder defaultProgressBarColor() {
            return this;
        }

        public Builder createAgentWeb() {
            builder.createAgentWeb();
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            builder.go(url);
            return new AgentWeb();
        }
    }
}

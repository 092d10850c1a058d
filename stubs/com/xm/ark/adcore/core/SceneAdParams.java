package com.xm.ark.adcore.core;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for the ad SDK's start-up parameters (ads are not rebuilt). The builder keeps each
 * value under its setter's name, so the values the app hands over can be read back with get().
 */
public final class SceneAdParams {
    private final Map<String, Object> values;

    private SceneAdParams(Map<String, Object> values) {
        this.values = values;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder oo00OOOo(String value) { return put("oo00OOOo", value); }
        public Builder O00OOO(Class<?> value) { return put("O00OOO", value); }
        public Builder oOoo0oo0(Class<?> value) { return put("oOoo0oo0", value); }
        public Builder o00o00Oo(int value) { return put("o00o00Oo", value); }
        public Builder o0O0O0OO(String value) { return put("o0O0O0OO", value); }
        public Builder oOooOoo(String value) { return put("oOooOoo", value); }
        public Builder oOOOoOo0(String value) { return put("oOOOoOo0", value); }
        public Builder oO00o0o(String value) { return put("oO00o0o", value); }
        public Builder o0OOOO0o(int value) { return put("o0OOOO0o", value); }
        public Builder ooOOOOoo(int value) { return put("ooOOOOoo", value); }
        public Builder o000O00(String value) { return put("o000O00", value); }
        public Builder o0OoOOoO(String value) { return put("o0OoOOoO", value); }
        public Builder ooO0o00O(String value) { return put("ooO0o00O", value); }
        public Builder oOO(String value) { return put("oOO", value); }
        public Builder oOO00O0O(String value) { return put("oOO00O0O", value); }
        public Builder oo0oOoOo(String value) { return put("oo0oOoOo", value); }
        public Builder ooOo0oO(String value) { return put("ooOo0oO", value); }
        public Builder o000O0O0(String value) { return put("o000O0O0", value); }
        public Builder oO0oOO0O(int value) { return put("oO0oOO0O", value); }
        public Builder o0O0o00O(String value) { return put("o0O0o00O", value); }
        public Builder ooO0O0oO(Runnable value) { return put("ooO0O0oO", value); }
        public Builder oOO0OOo(Supplier<JSONObject> value) { return put("oOO0OOo", value); }
        public Builder oooO0Oo0(boolean value) { return put("oooO0Oo0", value); }
        public Builder O00OO0(String value) { return put("O00OO0", value); }
        public Builder ooo0oooo(String value) { return put("ooo0oooo", value); }
        public Builder ooO00oOO(String value) { return put("ooO00oOO", value); }
        public Builder oOooOooO(String value) { return put("oOooOooO", value); }
        public Builder oO0Oo0o0(String value) { return put("oO0Oo0o0", value); }
        public Builder oOO000Oo(String value) { return put("oOO000Oo", value); }
        public Builder oOOO0o(String value) { return put("oOOO0o", value); }
        public Builder o000Oo(String value) { return put("o000Oo", value); }
        public Builder oOoOOoOo(String value) { return put("oOoOOoOo", value); }
        public Builder ooO0O000(String value) { return put("ooO0O000", value); }
        public Builder oo0oo0oO(String value) { return put("oo0oo0oO", value); }
        public Builder oo00OO0o(String value) { return put("oo00OO0o", value); }
        public Builder ooooO0Oo(boolean value) { return put("ooooO0Oo", value); }
        public Builder oOO0OO(String value) { return put("oOO0OO", value); }
        public Builder o000oOoO(boolean value) { return put("o000oOoO", value); }
        public Builder oOooOooo(boolean value) { return put("oOooOooo", value); }
        public Builder oOo00OOo(String value) { return put("oOo00OOo", value); }
        public Builder ooO0o0o(String value) { return put("ooO0o0o", value); }
        public Builder oOooO000(String value) { return put("oOooO000", value); }
        public Builder o0O0O00o(String value) { return put("o0O0O00o", value); }
        public Builder O0O000O(boolean value) { return put("O0O000O", value); }
        public Builder oO00oOOo(List<String> value) { return put("oO00oOOo", value); }
        public Builder ooOO(int value) { return put("ooOO", value); }
        public SceneAdParams oOOOo00() {
            return new SceneAdParams(new HashMap<>(values));
        }
    }
}

// Stand-in for FirebaseUI's AuthUI (not served): a = the FirebaseApp; a_2 = IdpConfig and its builders.
package c.c.a.a;

public final class e_2 {
    private static e_2 instance;

    public final c.e.c.d_2 a;

    private e_2(c.e.c.d_2 app) {
        this.a = app;
    }

    // getInstance
    public static synchronized e_2 a() {
        if (instance == null) instance = new e_2(c.e.c.d_2.c());
        return instance;
    }

    // IdpConfig: c_4 = provider id. Only c_2 is known (the email builder, AuthUI's default);
    // the provider ids of d_2, f_2, e_3 are a reading, not known from the calls.
    public static class a_2 {
        public final String c_4;

        a_2(String providerId) {
            this.c_4 = providerId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof a_2 && c_4.equals(((a_2) o).c_4);
        }

        @Override
        public int hashCode() {
            return c_4.hashCode();
        }

        public static class c_2 {
            public a_2 a() {
                return new a_2("password");
            }
        }

        public static class d_2 {
            public a_2 a() {
                return new a_2("google.com");
            }
        }

        public static class e_3 {
            public a_2 a() {
                return new a_2("facebook.com");
            }
        }

        public static class f_2 {
            public a_2 a() {
                return new a_2("phone");
            }
        }
    }
}

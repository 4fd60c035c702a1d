package h.r.a;

import c.e.d.b0;
import c.e.d.f_2;

import f.a0;
import f.u;

import h.e_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class b_2<T> implements e_2 {
   public static final u c = u.a("application/json; charset=UTF-8");
   public static final Charset d = Charset.forName("UTF-8");
   public final f_2 a;
   public final b0<T> b;

   public b_2(f_2 gson, b0<T> adapter) {
      this.a = gson;
      this.b = adapter;
   }

   @Override
   public Object a(Object value) throws IOException {
      g.f_2 buffer = new g.f_2();
      OutputStreamWriter writer = new OutputStreamWriter(new g.e_2(buffer), d);
      c.e.d.g0.c_2 jsonWriter = this.a.f(writer);
      this.b.b(jsonWriter, (T) value);
      jsonWriter.close();
      return new a0(c, buffer.a0());
   }
}

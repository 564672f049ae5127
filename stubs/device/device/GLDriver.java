// Stands in for the phone's OpenGL ES 1.x driver: the GL10/GL11 object a GLSurfaceView hands its
// renderer. Every call is accepted and draws nothing; glGen* hands out fresh ids, getters answer zeros.
package device;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.concurrent.atomic.AtomicInteger;
import javax.microedition.khronos.opengles.GL10Ext;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;
import javax.microedition.khronos.opengles.GL11ExtensionPack;

public final class GLDriver {
    private GLDriver() {}

    /** A fresh driver; its ids start at 1 (0 is GL's "no object"). */
    public static GL11 create() {
        AtomicInteger nextId = new AtomicInteger(1);
        return (GL11) Proxy.newProxyInstance(GLDriver.class.getClassLoader(),
                new Class<?>[] {GL11.class, GL10Ext.class, GL11Ext.class, GL11ExtensionPack.class},
                (proxy, m, args) -> {
                    String name = m.getName();
                    if (m.getDeclaringClass() == Object.class) {
                        switch (name) {
                            case "equals": return proxy == args[0];
                            case "hashCode": return System.identityHashCode(proxy);
                            default: return "GLDriver";
                        }
                    }
                    if (name.startsWith("glGen") && args != null) {          // glGenTextures(n, int[], off) / (n, IntBuffer)
                        int n = (Integer) args[0];
                        for (int i = 0; i < n; i++) {
                            if (args[1] instanceof int[]) ((int[]) args[1])[(Integer) args[2] + i] = nextId.getAndIncrement();
                            else ((IntBuffer) args[1]).put(((IntBuffer) args[1]).position() + i, nextId.getAndIncrement());
                        }
                    } else if (name.startsWith("glGet") && args != null) {   // out-parameters read back as zeros
                        for (int i = 1; i < args.length; i++) zero(args[i], i + 1 < args.length && args[i + 1] instanceof Integer ? (Integer) args[i + 1] : 0);
                    }
                    Class<?> r = m.getReturnType();
                    if (r == String.class) return "";
                    if (r == boolean.class) return false;
                    if (r == int.class) return 0;
                    if (r == float.class) return 0f;
                    if (r == long.class) return 0L;
                    if (r == short.class) return (short) 0;
                    if (r == byte.class) return (byte) 0;
                    return null;
                });
    }

    private static void zero(Object out, int offset) {
        if (out != null && out.getClass().isArray()) {
            Object zero = Array.get(Array.newInstance(out.getClass().getComponentType(), 1), 0);
            for (int i = offset; i < Array.getLength(out); i++) Array.set(out, i, zero);
        } else if (out instanceof Buffer) {
            Buffer b = (Buffer) out;
            for (int i = b.position(); i < b.limit(); i++) {
                if (b instanceof IntBuffer) ((IntBuffer) b).put(i, 0);
                else if (b instanceof FloatBuffer) ((FloatBuffer) b).put(i, 0f);
                else if (b instanceof ByteBuffer) ((ByteBuffer) b).put(i, (byte) 0);
                else if (b instanceof ShortBuffer) ((ShortBuffer) b).put(i, (short) 0);
            }
        }
    }
}

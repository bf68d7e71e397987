/*
 * Builds a concrete subclass of a class at run time with ASM and returns an instance of it. The
 * subclass adds only a public no-argument constructor that calls the parent's no-argument
 * constructor, so the parent must have one it can reach, and inherited abstract methods stay
 * unimplemented.
 */
package app;

import static org.objectweb.asm.Opcodes.*;

import java.lang.invoke.MethodHandles;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;

/** Instantiates an abstract class via a generated subclass adding only a no-arg constructor. */
public final class Bare {
    /**
     * Numbers the generated classes; the method is synchronized so two calls can never define the
     * same name.
     */
    private static int count;

    public static synchronized <T> T of(Class<T> type) throws Exception {
        String parent = type.getName().replace('.', '/');
        ClassWriter writer = new ClassWriter(0);
        writer.visit(V17, ACC_PUBLIC, "app/Bare" + ++count, null, parent, null);
        MethodVisitor init = writer.visitMethod(ACC_PUBLIC, "<init>", "()V", null, null);
        init.visitVarInsn(ALOAD, 0);
        init.visitMethodInsn(INVOKESPECIAL, parent, "<init>", "()V", false);
        init.visitInsn(RETURN);
        // ClassWriter(0) computes no sizes, so stack and locals are set by hand: one slot each,
        // holding the this reference.
        init.visitMaxs(1, 1);
        // Lookup.defineClass places the class in the lookup's own package, which is why the
        // generated name starts with app/.
        return type.cast(MethodHandles.lookup().defineClass(writer.toByteArray()).getConstructor().newInstance());
    }
}

// Stand-in for Fabric Loader's Mixin bootstrap (the host's agent).
package host.mixin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final List<String> ERRORS = new CopyOnWriteArrayList<>();
    private static volatile boolean active;

    /**
     * Fabric Loader applies mixins through its Knot class loader, not a java.lang.instrument
     * agent, while here premain installs them as a class file transformer, so the JVM has to start
     * with this agent.
     */
    public static void premain(String args, Instrumentation inst) throws ReflectiveOperationException {
        MixinBootstrap.init();
        String configs = args == null || args.isBlank() ? "judgementday.mixins.json" : args;
        for (String config : configs.split(",")) Mixins.addConfiguration(config.trim());
        MixinEnvironment.getDefaultEnvironment()
                .setSide(MixinEnvironment.Side.valueOf(System.getProperty("mixin.side", "CLIENT")));

        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        IMixinTransformer transformer = HostMixinService.transformerFactory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
                if (loader == null || name == null || redefined != null || isExcluded(name)) return null;
                String binaryName = name.replace('/', '.');
                try {
                    byte[] result = transformer.transformClassBytes(binaryName, binaryName, bytes);
                    return result == bytes ? null : result;
                } catch (Throwable t) {
                    recordError("failed to transform " + binaryName + ": " + t);
                    t.printStackTrace();
                    return null;
                }
            }
        });
        active = true;
    }

    private static boolean isExcluded(String name) {
        return name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/asm/")
                || name.startsWith("com/google/") || name.startsWith("java/") || name.startsWith("jdk/")
                || name.startsWith("sun/") || name.startsWith("host/");
    }

    static void recordError(String error) { ERRORS.add(error); }

    public static boolean isActive() { return active; }

        public static List<String> errors() { return List.copyOf(ERRORS); }
}

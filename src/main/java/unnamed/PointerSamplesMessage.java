/*
 * Protobuf-lite message holding two repeated lists, of PositionSample and VelocitySample, plus a
 * version number and two flags. GeneratedMessageLite calls dynamicMethod to get the message
 * schema, new instances, builders and the shared default instance. The static setters replace one
 * list element in place, copying a list first when it is not modifiable. The getters expose the
 * lists and counts directly.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;

public final class PointerSamplesMessage extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    /**
     * The shared default instance; it is registered in the static block so the protobuf runtime
     * can find it by class.
     */
    private static final PointerSamplesMessage DEFAULT_INSTANCE = new PointerSamplesMessage();

    // 以下字段由 protobuf 按字段名反射读取，不能改名
    private int zzd;
    /**
     * getVersion returns this value, while bit 0 of zzd records whether it is set.
     */
    private int zze;
    private boolean zzh;
    private boolean zzi;

    /**
     * 位置
     */
    private Internal.ProtobufList zzf = GeneratedMessageLite.emptyProtobufList();

    /**
     * 速度
     */
    private Internal.ProtobufList zzg = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(PointerSamplesMessage.class, DEFAULT_INSTANCE);
    }

    private PointerSamplesMessage() {
    }

    public static PointerSamplesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPosition(PointerSamplesMessage message, int index, PositionSample value) {
        // getClass() throws NullPointerException on a null value before anything is changed.
        value.getClass();
        Internal.ProtobufList positionList = message.zzf;
        // Lists can be shared and unmodifiable, as the empty default list is, so a mutable copy is
        // made before writing. The index must already exist in the list.
        if (!positionList.isModifiable()) {
            message.zzf = GeneratedMessageLite.mutableCopy(positionList);
        }
        message.zzf.set(index, value);
    }

    public static void setVelocity(PointerSamplesMessage message, int index, VelocitySample velocitySample) {
        velocitySample.getClass();
        Internal.ProtobufList velocitySamples = message.zzg;
        if (!velocitySamples.isModifiable()) {
            message.zzg = GeneratedMessageLite.mutableCopy(velocitySamples);
        }
        message.zzg.set(index, velocitySample);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinal 0 returns 1, 2 builds the message info, 3 creates a new instance, 4 a builder
        // and 5 returns the default instance; any other ordinal gets null.
        switch (method.ordinal()) {
            default:
                return null;
            case 0:
                return (byte) 1;
            case 2: {
                // The two class objects tell the runtime the element types of the two repeated
                // fields.
                Object[] objects = {"", "", "", PositionSample.class, "", VelocitySample.class, "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new PointerSamplesMessage();
            case 4:
                return new TimelineBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final VelocitySample getVelocity(int index) {
        return (VelocitySample) zzg.get(index);
    }

    public final int getVelocitiesCount() {
        return zzg.size();
    }

    public final List getVelocitiesList() {
        // Returns the internal list itself, which may be unmodifiable.
        return zzg;
    }

    public final PositionSample getPosition(int index) {
        return (PositionSample) zzf.get(index);
    }

    public final int getPositionsCount() {
        return zzf.size();
    }

    public final List getPositionsList() {
        return zzf;
    }

    public final int getVersion() {
        return zze;
    }

    public final boolean hasVersion() {
        // Tests only bit 0 of zzd; other bits do not affect the result.
        return (zzd & 0x1) != 0;
    }
}

/*
 * Copies each named class file's header and constant pool entry by entry, replacing the MAP names
 * inside every UTF-8 constant, then appends the rest of the file byte for byte. Constant indices
 * do not change, so the fields, methods and attributes that point into the pool stay valid without
 * being parsed.
 */
import java.io.*;
import java.nio.file.*;

/**
 * Rewrites class files built on the support library's ViewPager to androidx's, as Android's jetifier does:
 * every UTF-8 constant (class names, descriptors and Kotlin's @Metadata strings) is rewritten in place.
 * Usage: java build/Jetify.java FILE.class...
 */
public class Jetify {
    /**
     * Pairs are applied in order with String.replace, so a prefix also rewrites longer names, for
     * example android/support/v4/view/ViewPager$OnPageChangeListener.
     */
    static final String[][] MAP = {
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android.support.v4.view.ViewPager", "androidx.viewpager.widget.ViewPager"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
    };

    public static void main(String[] args) throws IOException {
        for (String file : args) {
            Path path = Paths.get(file);
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(path)));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(in.readInt());
            out.writeShort(in.readUnsignedShort());
            out.writeShort(in.readUnsignedShort());
            int count = in.readUnsignedShort();
            out.writeShort(count);
            // Pool slots are numbered from 1, and count is one more than the last slot.
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                out.writeByte(tag);
                switch (tag) {
                    case 1: {
                        String text = in.readUTF();
                        for (String[] pair : MAP) text = text.replace(pair[0], pair[1]);
                        // writeUTF writes the new byte length, so a longer name still gives a
                        // well-formed entry.
                        out.writeUTF(text);
                        break;
                    }
                    case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                    case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                    case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                    // Long and double constants take two slots, so the next index is skipped.
                    case 5: case 6: out.writeLong(in.readLong()); i++; break;
                    default: throw new IOException(file + ": constant tag " + tag);
                }
            }
            in.transferTo(out);
            out.flush();
            Files.write(path, bytes.toByteArray());
        }
    }
}

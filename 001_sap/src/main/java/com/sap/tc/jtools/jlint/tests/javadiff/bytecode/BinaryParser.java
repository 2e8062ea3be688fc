/*
 * Reads the bytes of a compiled Java class file and builds a Class element with package, simple
 * name, supertype, interfaces, methods (return, parameter and exception types) and fields (type
 * and constant value). parseClass walks the file front to back with one running offset.
 * parseHeader checks the magic number and parseConstantPool decodes the pool into
 * ConstantPoolEntry objects. Then flags, class indexes, interfaces, fields, methods and class
 * attributes are read in file order, and each structure reports its own byte size so the offset
 * can move past it. The constant_pool array is shared state that the inner classes reach through
 * their enclosing instance: attribute names are looked up in it while fields and methods are read,
 * and resolveClass later turns every stored index into a name. The pool must therefore be fully
 * parsed before anything after it.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.bytecode;

import com.sap.tc.jtools.jlint.javaelements.Class;
import com.sap.tc.jtools.jlint.javaelements.Field;
import com.sap.tc.jtools.jlint.javaelements.Method;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Vector;

/**
 * Parser for Java Class Files Structure: ClassFile { u4 magic; u2
 * minor_version; u2 major_version; u2 constant_pool_count; cp_info
 * constant_pool[constant_pool_count-1]; u2 access_flags; u2 this_class; u2
 * super_class; u2 interfaces_count; u2 interfaces[interfaces_count]; u2
 * fields_count; field_info fields[fields_count]; u2 methods_count; method_info
 * methods[methods_count]; u2 attributes_count; attribute_info
 * attributes[attributes_count]; } Class file versions are not evaluated.
 * Field structure: field_info { u2
 * access_flags; u2 name_index; u2 descriptor_index; u2 attributes_count;
 * attribute_info attributes[attributes_count]; } method_info { u2
 * access_flags; u2 name_index; u2 descriptor_index; u2 attributes_count;
 * attribute_info attributes[attributes_count]; }
 * 
 */
public class BinaryParser
{
    // constants

    private static final int ACC_INTERFACE = 0x200;

    // result
    private String className;

    /**
     * Dotted package of the parsed class, or the literal "<null>" when the class name contains no
     * dot.
     */
    private String packageName;

    /**
     * Dotted superclass name; set to null when the superclass is java.lang.Object.
     */
    private String superTypeName;

    /**
     * Dotted names of the directly implemented interfaces, in class file order.
     */
    private String[] interfaceNames;

    // parser state

    private int constant_pool_count; // u2

    /**
     * Indexed by constant pool index as stored in the file. Slot 0 and the slot after each long or
     * double entry stay null, so lookups must use indexes taken from the file itself.
     */
    private ConstantPoolEntry[] constant_pool; // cp_info[]

    private int access_flags; // u2

    private int this_class; // u2

    private int super_class; // u2

    private int interfaces_count; // u2

    /**
     * Constant pool indexes of CONSTANT_Class entries, one per direct superinterface.
     */
    private int interfaces[]; // u2[]

    private int fields_count; // u2

    private FieldOrMethodInfo[] field_info; // u2

    private int methods_count; // u2

    private FieldOrMethodInfo[] method_info; // u2

    private int attributes_count; // u2

    /**
     * Class-level attributes are unwrapped and kept here, but resolveClass does not read them.
     */
    private AttributeInfo[] attribute_info; // u2

    /**
     * Filled by resolveClass and copied into the returned Class as an array.
     */
    private Vector<Method> methods = new Vector<Method>();

    private Vector<Field> fields = new Vector<Field>();

    public BinaryParser()
    {

    }

    /**
     * Convenience form for a class that has no inner classes.
     */
    public Class parseClass(byte[] classFile)
    {
        return parseClass(classFile, new Class[0]);
    }

    /**
     * Reads the top-level structures strictly in file order, because the position of each one is
     * known only after the one before it has been sized. Malformed input surfaces as
     * IllegalClassFormat from the checks below, or as an index exception when a count points past
     * the end of the array.
     */
    public Class parseClass(byte[] classFile, Class[] innerClasses)
    {
        int offset = 0;

        parseHeader(classFile);

        // The pool must be complete before fields and methods are read, since unwrapping their
        // attributes looks up attribute names in it.
        offset = parseConstantPool(classFile);

        // The u2 fields after the pool are big-endian and unsigned, so bytesToUShort yields values
        // from 0 to 65535.
        access_flags = bytesToUShort(classFile, offset);
        offset += 2;
        this_class = bytesToUShort(classFile, offset);
        offset += 2;
        super_class = bytesToUShort(classFile, offset);
        offset += 2;

        interfaces_count = bytesToUShort(classFile, offset);
        offset += 2;

        interfaces = new int[interfaces_count];

        for (int i = 0; i < interfaces_count; ++i) {
            interfaces[i] = bytesToUShort(classFile, offset);
            offset += 2;
        }

        // parse fields
        fields_count = bytesToUShort(classFile, offset);
        offset += 2;

        field_info = new FieldOrMethodInfo[fields_count];

        for (int i = 0; i < fields_count; ++i) {
            field_info[i] = new FieldOrMethodInfo(classFile, offset);
            // A field's size covers its eight fixed bytes plus all its attributes, so the offset
            // lands exactly on the next field.
            offset += field_info[i].getSize();
        }

        // parse methods
        methods_count = bytesToInt(classFile, offset, 2);
        offset += 2;

        method_info = new FieldOrMethodInfo[methods_count];

        for (int i = 0; i < methods_count; ++i) {
            method_info[i] = new FieldOrMethodInfo(classFile, offset);
            offset += method_info[i].getSize();
        }

        // parse attributes (ignored for now)
        attributes_count = bytesToInt(classFile, offset, 2);
        offset += 2;

        attribute_info = new AttributeInfo[attributes_count];

        for (int i = 0; i < attributes_count; ++i) {
            // unwrap swaps in a typed subclass for known attribute names, and the subclass reports
            // the same size as the raw attribute, so the offset arithmetic is unaffected.
            attribute_info[i] = new AttributeInfo(classFile, offset).unwrap();
            offset += attribute_info[i].getSize();
        }

        // Runs last because it needs the pool, the class indexes and the parsed field and method
        // structures.
        resolveClass();

        // Bit 0x0020 is cleared from the class flags. In a class file that bit is ACC_SUPER, which
        // has no source modifier, while java.lang.reflect.Modifier reads the same value as
        // synchronized. The interface bit 0x200 decides the boolean passed after the interface
        // names.
        return new Class(packageName, className, superTypeName, interfaceNames,
                (access_flags & ACC_INTERFACE) == ACC_INTERFACE, true,
                access_flags & ~0x0020, methods.toArray(new Method[methods
                        .size()]), fields.toArray(new Field[fields.size()]),
                innerClasses);
    }

    private void parseHeader(byte[] classFile)
    {
        // Ten bytes cover the magic (4), minor and major version (2 each) and constant_pool_count
        // (2), all of which are read before the pool entries.
        if (classFile.length < 10) {
            throw new IllegalClassFormat(
                    "class file does not contain a complete header");
        }

        byte[] magic = new byte[4];

        magic[0] = classFile[0];
        magic[1] = classFile[1];
        magic[2] = classFile[2];
        magic[3] = classFile[3];

        // 0xCAFEBABE is the required class file magic; Java bytes are signed, hence the casts on
        // each compared value.
        if (magic[0] == (byte) 0xca && magic[1] == (byte) 0xfe
                && magic[2] == (byte) 0xba && magic[3] == (byte) 0xbe) {
        }
        else {
            throw new IllegalClassFormat(
                    "wrong magic number, file is not a java class file.");
        }

        // TODO add version checking
    }

    private int parseConstantPool(byte[] classFile)
    {
        // constant_pool_count is one more than the highest index, because index 0 is never an
        // entry. A count of 1 means an empty pool, and the loop body then never runs.
        constant_pool_count = bytesToUShort(classFile, 8);
        constant_pool = new ConstantPoolEntry[constant_pool_count];

        int parse_offset = 10;

        // Example: with a count of 4 and a long at index 1, skipNext is true, so i goes to 2 and
        // the loop increment takes it to 3. Index 2 stays null and the next entry is stored at 3.
        for (int i = 1; i < constant_pool_count; i++) {
            constant_pool[i] = new ConstantPoolEntry(parse_offset, classFile);
            parse_offset += constant_pool[i].getSize();
            if (constant_pool[i].skipNext()) {
                i++;
            }
        }

        // Offset of the first byte after the pool, which is where access_flags starts.
        return parse_offset;
    }

    /**
     * resolves Class information from this_class, super_class, the methods,
     * the fields and the interfaces.
     * 
     */
    private void resolveClass()
    {

        // retrieve class name from ConstantPool, convert internal
        // representation of / to . => fully qualified class name;
        className = (constant_pool[this_class].getName()).replace('/', '.');

        // determine package if class has one and set it, use "<null>" as
        // package for classes not belonging to a package
        if (className.indexOf('.') != -1) {
            // Example: java/util/Map$Entry becomes java.util.Map$Entry, which gives package
            // java.util and class name Map$Entry, then Map.Entry after the dollar replacement
            // below.
            packageName = className.substring(0, className.lastIndexOf('.'));
            className = className.substring(packageName.length() + 1); // 1 is
                                                                       // for
                                                                       // "."
        }
        else {
            packageName = "<null>";
        }

        // eliminate $ from Inner Classes.
        className = className.replace('$', '.');

        // determine superclass
        superTypeName = (constant_pool[super_class].getName()).replace('/', '.');
        if (superTypeName.equals("java.lang.Object")) {
            superTypeName = null; // the default Super Class Object is
                                  // represented as null
        }

        // resolve methods
        for (int i = 0; i < method_info.length; ++i) {
            // Constructors named <init> are kept here; parseMethod marks them as constructors.
            if (!method_info[i].getName().equals("<clinit>")
                    && !method_info[i].getName().startsWith("class$")) { // ignore
                                                                         // static
                                                                         // initializer
                                                                         // and
                                                                         // class$
                                                                         // for
                                                                         // inner
                                                                         // classes
                methods.add(parseMethod(method_info[i]));
            }
        }

        // resolve fields
        for (int i = 0; i < field_info.length; ++i) {
            // ignore synthetic fields of inner classes, these are not in the
            // java source
            if (!field_info[i].getName().startsWith("class$")
                    && !field_info[i].getName().startsWith("this$")) {
                fields.add(parseField(field_info[i]));
            }

        }

        // resolve interface names
        interfaceNames = new String[interfaces_count];
        // Each interface index points to a CONSTANT_Class entry, whose getName follows its
        // name_index to the UTF8 text.
        for (int i = 0; i < interfaces_count; ++i) {
            interfaceNames[i] = (constant_pool[interfaces[i]].getName())
                    .replace('/', '.');
        }
    }

    /**
     * Builds a Field from the name, the descriptor turned into a source type, the raw access flags
     * and, for final fields that carry a ConstantValue attribute, the constant's toString.
     * Example: a final int with constant 42 gets the value "42", and a String constant gets its
     * text through CPIString.
     */
    private Field parseField(FieldOrMethodInfo info)
    {
        String name = info.getName();
        // descriptor_index names a UTF8 entry such as [I, which convertType turns into int[].
        String type = convertType(constant_pool[info.descriptor_index]
                .getName());
        int modifiers = info.access_flags;
        String value = null;

        // determine if field is constant
        if (Modifier.isFinal(modifiers)) {
            ConstantValueAttribute attr = info.getConstantValue();
            if (attr != null) {
                // getValue accepts only integer, float, long, double and string entries; any other
                // tag throws IllegalClassFormat.
                value = constant_pool[attr.constantvalue_index].getValue()
                        .toString();
            }
        }

        return new Field(name, modifiers, type, value);
    }

    /**
     * Splits the method descriptor into return and parameter types and reads declared exceptions
     * from the Exceptions attribute. Example: (I[Ljava/lang/String;J)V gives return type void and
     * the parameters int, java.lang.String[] and long.
     */
    private Method parseMethod(FieldOrMethodInfo info)
    {
        String methodName = info.getName();
        // Constructors are recognized only by the fixed name <init>; their V return type still
        // becomes void.
        boolean isConstructor = methodName.equals("<init>");

        int modifiers = info.access_flags;

        // methodDescriptor := "(" parameter_types ")" result_type
        String desc = info.getDescriptor();
        // The parameter list lies between the parentheses and the return type follows the closing
        // one.
        int close = desc.indexOf(')');
        String[] paramTypes;
        String[] exceptionTypes;
        String returnType;
        // temp[count] holds the array dimension of the parameter currently being read.
        int[] temp = new int[100];
        int count = 0;
        // extract returntype
        if (desc.charAt(0) != '(' || close == -1) {
            throw new IllegalClassFormat("Invalid Method Descriptor: " + desc);
        }

        // Example: for (II)J the text after the closing parenthesis is J, giving long.
        returnType = convertType(desc.substring(close + 1, desc.length()));

        // extract types
        if (close > 1) {
            // close > 1 means at least one character sits between the parentheses.
            String pars = desc.substring(1, close);

            Vector<String> params = new Vector<String>();
            String type;
            // Each pass removes one parameter from the front of pars. Tracing
            // [Ljava/lang/String;J: the dimension is 1 and parseType reads java/lang/String, which
            // becomes java.lang.String[]. Because the character after the bracket is L, 1 + 16 + 2
            // characters are cut (bracket, L, name, semicolon), which leaves J.
            while (!pars.equals("")) {
                temp[count] = getDimension(pars);
                type = parseType(pars.substring(temp[count], pars.length()))
                        .replace('/', '.');
                // convertType maps a primitive letter to its keyword here; the array suffix is
                // then added once per counted bracket.
                String paramWithDims = convertType(type);
                for (int i = 0; i < temp[count]; i++) {
                    paramWithDims += "[]";
                }

                params.add(paramWithDims);
                // An object parameter spans its name plus the L and semicolon around it, and a
                // primitive spans one character; both start after the leading brackets.
                if (pars.charAt(temp[count]) == 'L') {
                    pars = pars.substring(temp[count] + type.length() + 2, pars
                            .length());
                }
                else {
                    pars = pars.substring(temp[count] + 1, pars.length());
                }
                count++;
            }
            paramTypes = new String[params.size()];
            paramTypes = params.toArray(paramTypes);
        }
        else { // no parameters
            paramTypes = new String[0];
        }

        // extract exceptions from Exceptions Attribute
        ExceptionsAttribute ex = info.getExceptions();

        // Without an Exceptions attribute the method declares no exceptions and an empty array is
        // used.
        if (ex == null) {
            exceptionTypes = new String[0];
        }
        else {
            exceptionTypes = new String[ex.numberOfExceptions];

            for (int i = 0; i < ex.numberOfExceptions; ++i) {
                // Each table entry indexes a CONSTANT_Class entry for one declared exception type.
                exceptionTypes[i] = (constant_pool[ex.exceptionIndexTable[i]]
                        .getName()).replace('/', '.');
            }
        }

        return new Method(methodName, isConstructor, modifiers, returnType,
                paramTypes, exceptionTypes);
    }

    /**
     * Maps a field descriptor to source syntax. Primitive letters become keywords, and
     * Ljava/lang/String; becomes java.lang.String by dropping the first and last characters.
     * Arrays lose each leading [ and gain a []. Strings that match no case are returned unchanged.
     */
    private String convertType(String descriptor)
    {
        if (descriptor.equals("V")) {
            return "void";
        }
        else if (descriptor.equals("B")) {
            return "byte";
        }
        else if (descriptor.equals("Z")) {
            return "boolean";
        }
        else if (descriptor.equals("I")) {
            return "int";
        }
        else if (descriptor.equals("J")) {
            // TODO Check LONG
            return "long";
        }
        else if (descriptor.equals("C")) {
            return "char";
        }
        else if (descriptor.equals("S")) {
            return "short";
        }
        else if (descriptor.startsWith("L")) {
            return descriptor.substring(1, descriptor.length() - 1).replace(
                    '/', '.');
        }
        else if (descriptor.equals("D")) {
            return "double";
        }
        else if (descriptor.equals("F")) {
            return "float";
        }
        else if (descriptor.startsWith("[")) {
            int dim = 0;
            String brackets = "";
            String bareString = descriptor;
            while (bareString.startsWith("[")) {
                bareString = bareString.substring(1);
                dim++;
                brackets += "[]";
            }
            return convertType(bareString) + brackets;
        }
        return descriptor;
    }

    /**
     * Counts leading [ characters, which gives the array dimension. The string must contain some
     * character other than [, or charAt runs past its end and throws
     * StringIndexOutOfBoundsException.
     */
    protected int getDimension(String desc)
    {
        int pos = 0;
        while (desc.charAt(pos) == '[') {
            pos++;
        }
        return pos;
    }

    /**
     * Reads one non-array descriptor element at the front of desc. A primitive or V yields its
     * single letter, and an object type yields the slash-separated name between L and the first
     * semicolon. Anything else, including [, throws IllegalClassFormat, which is why callers strip
     * brackets first with getDimension.
     */
    protected String parseType(String desc)
    {

        switch (desc.charAt(0)) {
        case 'B':
        case 'Z':
        case 'I':
        case 'J':
        case 'C':
        case 'S':
        case 'D':
        case 'F':
        case 'V':
            return desc.substring(0, 1);
        case 'L':
            return desc.substring(1, desc.indexOf(';'));
        default:
            throw new IllegalClassFormat("Invalid Method Descriptor: " + desc);
        }
    }

    /**
     * This method interprets length Bytes starting with offset and returns the
     * corresponding int value.
     * 
     * @param bytes
     *            array containing arbitrary bytes in any order.
     * @param startoff
     *            will interpret bytes from this startoff value
     * @param length
     *            number of bytes starting with offset that will be interpreted
     * @return the integer value that is encoded by the bytes starting at offset
     */
    static int bytesToInt(byte[] bytes, int startoff, int length)
    {
        // Big-endian assembly: bytes 0x01 0xFF with length 2 give (1 << 8) + 255 = 511. With
        // length 4 the top byte lands in the sign bit, so the result can be negative; the INTEGER
        // and FLOAT pool cases rely on these raw bits.
        int result = 0;

        for (int i = 0; i < length; ++i) {
            result = result << 8; // shift already built value 8 bits to the
                                  // left

            // the bitwise and operation eliminates the sign extension of a
            // negative byte typecasted to int, so that 0xff is interpreted as
            // 00000000000000000000000011111111, not as -1
            result += 0xff & (int) bytes[startoff + i];
        }

        return result;
    }

    /**
     * Reads two big-endian bytes as an unsigned value from 0 to 65535. Masking each byte keeps
     * 0xFF at 255 instead of -1.
     */
    static int bytesToUShort(byte[] bytes, int startoff)
    {
        return ((0xff & bytes[startoff]) << 8 | (0xff & bytes[startoff + 1]));
    }

    /**
     * Same big-endian assembly in a long. It is used for u4 attribute lengths, so they cannot turn
     * negative, and for the eight bytes of long and double constants.
     */
    static long bytesToLong(byte[] bytes, int startoff, int length)
    {
        long result = 0;

        for (int i = 0; i < length; ++i) {
            result = result << 8;
            result += (long) (0xff & (int) bytes[startoff + i]);
        }

        return result;
    }

    /**
     * Display names indexed by tag value for tags 0 through 12; the "unused" slots are tag values
     * without an entry kind in this table.
     */
    static final String[] entryTypes = { "unused", "UTF8", "unused",
            "integer", "float", "long", "double", "class", "string",
            "fieldref", "methodref", "interfacemethodref", "nameandtype" };

    /**
     * One constant pool slot. The tag byte selects the layout, info holds the decoded payload, and
     * length is the byte count including the tag, which parseConstantPool uses to step to the next
     * entry.
     */
    final class ConstantPoolEntry
    {
        static final byte CLASS = 7;

        static final byte FIELDREF = 9;

        static final byte METHODREF = 10;

        static final byte INTERFACEMETHODREF = 11;

        static final byte STRING = 8;

        static final byte INTEGER = 3;

        static final byte FLOAT = 4;

        static final byte LONG = 5;

        static final byte DOUBLE = 6;

        static final byte NAMEANDTYPE = 12;

        static final byte UTF8 = 1;

        static final byte METHODHANDLE = 15;

        static final byte METHODTYPE = 16;

        static final byte INVOKEDYNAMIC = 18;

        byte tag;

        ConstantPoolInfo info;

        private int length;

        ConstantPoolEntry(int offset, byte[] classFile)
        {
            tag = classFile[offset];
            length = 1; // length of cpinfo structure is dependent on the tag,
            // therefore first u1 is ignored.

            switch (tag) {
            case CLASS:
                // Class and string entries carry one u2 pool index, which getName and getValue
                // resolve only when they are called.
                info = new CPIClass(bytesToUShort(classFile, offset + length));
                length += 2;
                break;
            case FIELDREF:
            case METHODREF:
            case INTERFACEMETHODREF:
                // The three reference kinds share one layout of two u2 indexes.
                info = new CPIRef(bytesToUShort(classFile, offset + length),
                        bytesToUShort(classFile, offset + length + 2));
                length += 4;
                break;
            case STRING:
                info = new CPIString(bytesToUShort(classFile, offset + length));
                length += 2;
                break;
            case INTEGER:
                info = new CPIInt(bytesToInt(classFile, offset + length, 4));
                length += 4;
                break;
            case FLOAT:
                // Float and double payloads are raw IEEE 754 bits turned into values by the
                // standard bit-reinterpretation methods.
                info = new CPIFloat(Float.intBitsToFloat(bytesToInt(classFile,
                        offset + length, 4)));
                length += 4;
                break;
            case LONG:
                info = new CPILong(bytesToLong(classFile, offset + length, 8));
                length += 8;
                break;
            case DOUBLE:
                info = new CPIDouble(Double.longBitsToDouble(bytesToLong(
                        classFile, offset + length, 8)));
                length += 8;
                break;
            case NAMEANDTYPE:
                info = new CPINameAndType(bytesToUShort(classFile, offset
                        + length), bytesToUShort(classFile, offset
                        + length + 2));
                length += 4;
                break;
            case UTF8:
                // A UTF8 entry stores a u2 byte count followed by that many bytes, so the whole
                // entry spans 3 + len bytes.
                int len = bytesToUShort(classFile, offset + length);
                info = new CPIUTF8(len, classFile, offset + length + 2);
                length += 2 + len;
                break;
            // These three tags are only stepped over by their fixed size, and info stays null for
            // them.
            case METHODHANDLE:
                // u1 reference_kind, u2 reference_index
                length += 3;
                break;
            case METHODTYPE:
                // u2 descriptor_index
                length += 2;
                break;
            case INVOKEDYNAMIC:
                // u2 bootstrap_method_attr_index, u2 name_and_type_index
                length += 4;
                break;
            default:
                // Any other tag stops parsing, because without its layout the start of the next
                // entry cannot be found.
                throw new IllegalClassFormat(
                        "illegal entry in constant pool: tag" + tag);
            }
        }

        /**
         * Returns the boxed number or, for string entries, the referenced text; parseField uses it
         * for ConstantValue attributes.
         */
        Object getValue()
        {

            switch (tag) {
            case INTEGER:
            case FLOAT:
            case LONG:
            case DOUBLE:
            case STRING:
                return info.getValue();
            default:
                throw new IllegalClassFormat(
                        "constant pool entry has invalid type!");
            }
        }

        /**
         * Long and double entries occupy two pool indexes, so the index after them holds no entry.
         */
        boolean skipNext()
        {
            if (tag == LONG || tag == DOUBLE) {
                return true;
            }
            else {
                return false;
            }
        }

        int getSize()
        {
            return length;
        }

        public String toString()
        {
            return entryTypes[tag] + ";" + info.toString();
        }

        /**
         * will return a String representation of this ConstantPoolEntry if
         * ConstantPoolEntry is a UTF8 String, or Class
         * 
         * @return the UTF8 string, or the name of the class
         * @throws UnsupportedOperationException
         *             if tag is not class or utf8.
         */
        String getName()
        {
            // Class entries resolve recursively through their name_index to a UTF8 entry. Any
            // other tag, string entries included, throws UnsupportedOperationException.
            switch (tag) {
            case (UTF8):
                CPIUTF8 utf = (CPIUTF8) info;
                return utf.getName();
            case (CLASS):
                return constant_pool[((CPIClass) info).name_index].getName();
            default:
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Payload of a pool entry; getValue is supported only by the numeric and string kinds.
     */
    abstract class ConstantPoolInfo
    {

        abstract Object getValue();
    }

    final class CPIClass extends ConstantPoolInfo
    {
        /**
         * Pool index of the UTF8 entry holding the class name in slash-separated form.
         */
        int name_index;

        CPIClass(int name_index)
        {
            this.name_index = name_index;
        }

        public String toString()
        {
            return "name_index=" + name_index;
        }

        Object getValue()
        {
            throw new UnsupportedOperationException(
                    "getValue() not supported for CPIClass");
        }

    }

    final class CPIRef extends ConstantPoolInfo
    {
        /**
         * Pool indexes of the owning class entry and of the name-and-type entry.
         */
        int class_index;

        int name_and_type_index;

        CPIRef(int class_index, int name_and_type_index)
        {
            this.class_index = class_index;
            this.name_and_type_index = name_and_type_index;
        }

        public String toString()
        {
            return "class_index=" + class_index + ";name_and_type_index="
                    + name_and_type_index;
        }

        Object getValue()
        {
            throw new UnsupportedOperationException(
                    "getValue() not supported for CPIRef");
        }
    }

    final class CPIString extends ConstantPoolInfo
    {
        /**
         * Pool index of the UTF8 entry that holds the string's text.
         */
        int string_index;

        CPIString(int string_index)
        {
            this.string_index = string_index;
        }

        public String toString()
        {
            return "string_index=" + string_index;
        }

        Object getValue()
        {
            // Resolved at call time, so the whole pool must already be parsed.
            return constant_pool[string_index].getName();
        }
    }

    final class CPIInt extends ConstantPoolInfo
    {
        int value;

        CPIInt(int value)
        {
            this.value = value;
        }

        public String toString()
        {
            return "value=" + value;
        }

        Object getValue()
        {
            return value;
        }
    }

    final class CPIFloat extends ConstantPoolInfo
    {
        float value;

        CPIFloat(float value)
        {
            this.value = value;
        }

        public String toString()
        {
            return "value=" + value;
        }

        Object getValue()
        {
            return value;
        }
    }

    final class CPILong extends ConstantPoolInfo
    {
        long value;

        CPILong(long value)
        {
            this.value = value;
        }

        public String toString()
        {
            return "value=" + value;
        }

        Object getValue()
        {
            return value;
        }
    }

    final class CPIDouble extends ConstantPoolInfo
    {
        double value;

        CPIDouble(double value)
        {
            this.value = value;
        }

        public String toString()
        {
            return "value=" + value;
        }

        Object getValue()
        {
            return value;
        }
    }

    final class CPINameAndType extends ConstantPoolInfo
    {
        /**
         * Receives the first u2 of the entry, which is the name index, despite the field name;
         * descriptor_index receives the second u2.
         */
        int name_and_type_index;

        int descriptor_index;

        CPINameAndType(int name_and_type_index, int descriptor_index)
        {
            this.descriptor_index = descriptor_index;
            this.name_and_type_index = name_and_type_index;
        }

        public String toString()
        {
            return "name_and_type_index=" + name_and_type_index
                    + "; descriptor_index=" + descriptor_index;
        }

        Object getValue()
        {
            throw new UnsupportedOperationException(
                    "getValue() not supported for CPINameAndType");
        }
    }

    final class CPIUTF8 extends ConstantPoolInfo
    {
        int length;

        byte[] values;

        String val;

        /**
         * Copies the bytes out of the class file and decodes them with the UTF-8 charset, which
         * every Java platform is required to support. values is set to null afterwards, so only
         * the decoded string is kept.
         */
        CPIUTF8(int length, byte[] classFile, int offset)
        {
            this.length = length;
            values = new byte[length];
            System.arraycopy(classFile, offset, values, 0, length);
            try {
                this.val = new String(values, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                throw new IllegalClassFormat("illegal utf8 string: "
                        + Arrays.toString(values));
            }
            values = null;
        }

        public String toString()
        {
            return "value=" + val;
        }

        /**
         * will return the decoded String of this CPIUTF8.
         * 
         * @return the decoded UTF8 string
         */
        public String getName()
        {
            return val;
        }

        Object getValue()
        {
            throw new UnsupportedOperationException(
                    "getValue() not supported for CPIUTF8");
        }
    }

    /**
     * Represents both a Field and a Method, their structure is identical.
     * 
     */
    final class FieldOrMethodInfo
    {

        /**
         * Raw access flags, passed on unchanged as the field or method modifiers.
         */
        int access_flags;

        /**
         * name_index and descriptor_index both point to UTF8 pool entries.
         */
        int name_index;

        int descriptor_index;

        int attributes_count;

        // indices within attributes
        int exceptions = -1;

        /**
         * Index into attributes of the ConstantValue attribute, or -1 when there is none;
         * exceptions above works the same way. If an attribute kind appears twice, the later index
         * wins.
         */
        int constantValue = -1;

        AttributeInfo[] attributes;

        /**
         * Starts at the eight bytes of the four fixed u2 fields and grows by the size of each
         * attribute.
         */
        private int length = 8;

        FieldOrMethodInfo(byte[] byteCode, int offset)
        {
            access_flags = bytesToInt(byteCode, offset, 2);
            name_index = bytesToInt(byteCode, offset + 2, 2);
            descriptor_index = bytesToInt(byteCode, offset + 4, 2);

            attributes_count = bytesToInt(byteCode, offset + 6, 2);

            attributes = new AttributeInfo[attributes_count];

            for (int i = 0; i < attributes_count; ++i) {
                // Attributes are read back to back right after the fixed part, and unwrap needs
                // the constant pool to look up each name.
                attributes[i] = (new AttributeInfo(byteCode, offset + length))
                        .unwrap();
                length += attributes[i].getSize();
                if (attributes[i] instanceof ExceptionsAttribute) {
                    exceptions = i;
                }
                if (attributes[i] instanceof ConstantValueAttribute) {
                    constantValue = i;
                }
            }
        }

        int getSize()
        {
            return length;
        }

        String getName()
        {
            return constant_pool[name_index].getName();
        }

        String getDescriptor()
        {
            return constant_pool[descriptor_index].getName();
        }

        /**
         * Null when the method has no Exceptions attribute; parseMethod then uses an empty array.
         */
        ExceptionsAttribute getExceptions()
        {
            if (exceptions != -1) {
                return (ExceptionsAttribute) attributes[exceptions];
            }
            return null;
        }

        ConstantValueAttribute getConstantValue()
        {
            if (constantValue != -1) {
                return (ConstantValueAttribute) attributes[constantValue];
            }
            return null;
        }
    }

    /**
     * This structure is used within fields, methods, Classfile and Code
     * attributes. JVM specification expects for attributes in general:<br>
     * <br>
     * "Attributes as found in the attributes tables of ClassFile, field_info,
     * method_info and Code_attribute structures must have the structure
     * attribute_info":<br>
     * <code>
     * attribute_info { u2 attribute_name_index; u4 attribute_length; u1 info[attribute_length]; } 
     * </code>
     * 
     */
    class AttributeInfo
    {
        int attribute_name_index;

        /**
         * Read as long because the u4 length is unsigned.
         */
        long attribute_length;

        byte[] info;

        private int length;

        /**
         * Used by the typed subclasses. It records the header and sets the size to the six header
         * bytes plus the payload length, without keeping the payload.
         */
        protected AttributeInfo(int name_index, long len)
        {
            this.attribute_name_index = name_index;
            this.attribute_length = len;
            this.length = 6 + (int) len;
        }

        /**
         * Reads the six-byte header, copies the payload into info and sets the size to 6 +
         * attribute_length, so the caller can step over the whole attribute.
         */
        AttributeInfo(byte[] byteCode, int offset)
        {
            this.attribute_name_index = bytesToInt(byteCode, offset, 2);
            this.attribute_length = bytesToLong(byteCode, offset + 2, 4);

            this.info = new byte[(int) this.attribute_length];

            for (long i = 0; i < attribute_length; ++i) {
                this.info[(int) i] = byteCode[offset + 6 + (int) i];
            }

            length = 6 + (int) attribute_length;
        }

        public int getSize()
        {
            return length;
        }

        public String toString()
        {
            return "name_index=" + attribute_name_index + ";atribute_length="
                    + attribute_length + ";info=" + info;
        }

        /**
         * Will convert AttributeInfo to more sophisticated subclass if an
         * attribute is interesting for us, like a ConstantValue or
         * InnerClassesAttribute.
         * 
         * @return this AttributeInfo or a subclass of this.
         */
        AttributeInfo unwrap()
        {
            // The name comes from the UTF8 entry at attribute_name_index; names not listed below
            // keep the raw attribute.
            String name = constant_pool[attribute_name_index].getName();

            if (name.equals("SourceFile")) {
                return new SourceFileAttribute(attribute_name_index,
                        attribute_length, info);
            }
            else if (name.equals("InnerClasses")) {
                return new InnerClassesAttribute(attribute_name_index,
                        attribute_length, info);
            }
            else if (name.equals("ConstantValue")) {
                return new ConstantValueAttribute(attribute_name_index,
                        attribute_length, info);
            }
            else if (name.equals("Exceptions")) {
                return new ExceptionsAttribute(attribute_name_index,
                        attribute_length, info);
            }
            return this;
        }
    }

    final class ConstantValueAttribute extends AttributeInfo
    {
        int attribute_name_index;

        int attribute_length;

        int constantvalue_index;

        ConstantValueAttribute(int name_index, long length, byte[] data)
        {
            super(name_index, length);
            // The payload is a single u2 index of the pool entry that holds the constant.
            constantvalue_index = bytesToInt(data, 0, 2);
        }
    }

    final class SourceFileAttribute extends AttributeInfo
    {
        int sourceFileIndex;

        SourceFileAttribute(int name_index, long length, byte[] data)
        {
            super(name_index, length);
            // The payload is a single u2 index of the UTF8 entry that holds the source file name.
            sourceFileIndex = bytesToInt(data, 0, 2);
        }

        String getFileName()
        {
            return constant_pool[sourceFileIndex].getName();
        }
    }

    final class ExceptionsAttribute extends AttributeInfo
    {
        int numberOfExceptions;

        int[] exceptionIndexTable;

        ExceptionsAttribute(int name_index, long length, byte[] data)
        {
            super(name_index, length);

            // Layout: a u2 count, then that many u2 pool indexes. Example: payload 00 02 00 07 00
            // 09 gives two exceptions with indexes 7 and 9.
            numberOfExceptions = bytesToInt(data, 0, 2);

            exceptionIndexTable = new int[numberOfExceptions];

            for (int i = 0; i < numberOfExceptions; ++i) {
                exceptionIndexTable[i] = bytesToInt(data, 2 + i * 2, 2);
            }
        }
    }

    /**
     * One eight-byte row of the InnerClasses table, made of four u2 values. It is static because
     * it reads only from the payload it is given.
     */
    final static class InnerClassesInfo
    {
        int innerClassInfoIndex;

        int outerClassInfoIndex;

        int innerNameIndex;

        int innerClassAccessFlags;

        InnerClassesInfo(byte[] data, int off)
        {
            innerClassInfoIndex = bytesToInt(data, off, 2);
            outerClassInfoIndex = bytesToInt(data, off + 2, 2);
            innerNameIndex = bytesToInt(data, off + 4, 2);
            innerClassAccessFlags = bytesToInt(data, off + 6, 2);
        }
    }

    final class InnerClassesAttribute extends AttributeInfo
    {
        int numberOfClasses;

        InnerClassesInfo[] info;

        InnerClassesAttribute(int name_index, long length, byte[] data)
        {
            super(name_index, length);

            // Layout: a u2 number of classes, then that many eight-byte rows.
            numberOfClasses = bytesToInt(data, 0, 2);

            info = new InnerClassesInfo[numberOfClasses];

            for (int i = 0; i < numberOfClasses; ++i) {
                // Rows start after the two-byte count and are eight bytes each, so row i begins at
                // 2 + 8i; row 1, for example, begins at offset 10.
                info[i] = new InnerClassesInfo(data, 2 + i * 8);
            }
        }
    }

}

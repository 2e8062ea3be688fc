// Stand-in for the checker framework's Java object model (jlint.jom): the syntax tree nodes of
// the model, each handing on to the node Eclipse JDT parsed.
package com.sap.tc.jtools.jlint.jom.jdt;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.dom.*;

import com.sap.tc.jtools.jlint.jom.interfaces.IAnnotation;
import com.sap.tc.jtools.jlint.jom.interfaces.IAssignment;
import com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.ICompilationUnit;
import com.sap.tc.jtools.jlint.jom.interfaces.IConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IImportDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IInstanceofExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IJavadoc;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IName;
import com.sap.tc.jtools.jlint.jom.interfaces.IPackageDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IQualifiedName;
import com.sap.tc.jtools.jlint.jom.interfaces.IReferenceTypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleName;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IType;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclarationStatement;
import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;

public final class JdtNodes {

	/** Property of a parsed JDT CompilationUnit holding its Unit. */
	static final String UNIT = "jom.unit";

	private JdtNodes() {
	}

	/** What is known of a parsed source file. */
	public static final class Unit {
		final String fileName;
		final String relativeFileName;
		final String source;

		public Unit(String fileName, String relativeFileName, String source) {
			this.fileName = fileName;
			this.relativeFileName = relativeFileName;
			this.source = source;
		}
	}

	/** Attaches the file data to a parsed JDT unit. */
	public static ICompilationUnit unit(CompilationUnit cu, Unit unit) {
		cu.setProperty(UNIT, unit);
		return new CUnit(cu);
	}

	/** Wraps any JDT node in the most specific model node; null stays null. */
	public static Traversable wrap(ASTNode n) {
		if (n == null) {
			return null;
		} else if (n instanceof CompilationUnit) {
			return new CUnit((CompilationUnit) n);
		} else if (n instanceof AbstractTypeDeclaration) {
			return new TypeDecl((AbstractTypeDeclaration) n);
		} else if (n instanceof MethodDeclaration) {
			return new MethodDecl((MethodDeclaration) n);
		} else if (n instanceof VariableDeclarationFragment && n.getParent() instanceof FieldDeclaration) {
			return new FieldDecl((VariableDeclarationFragment) n);
		} else if (n instanceof VariableDeclaration) {
			return new VarDecl((VariableDeclaration) n);
		} else if (n instanceof VariableDeclarationStatement) {
			return new VarDeclStatement((VariableDeclarationStatement) n);
		} else if (n instanceof PackageDeclaration) {
			return new PackageDecl((PackageDeclaration) n);
		} else if (n instanceof ImportDeclaration) {
			return new ImportDecl((ImportDeclaration) n);
		} else if (n instanceof Annotation) {
			return new Anno((Annotation) n);
		} else if (n instanceof Javadoc) {
			return new Doc((Javadoc) n);
		} else if (n instanceof SimpleType) {
			return new SimpleTypeRef((SimpleType) n);
		} else if (n instanceof Type) {
			return new TypeRef<Type>((Type) n);
		} else if (n instanceof ConstructorInvocation) {
			return new ConstructorCall((ConstructorInvocation) n);
		} else if (n instanceof SuperConstructorInvocation) {
			return new SuperConstructorCall((SuperConstructorInvocation) n);
		} else if (n instanceof Expression) {
			return expr((Expression) n);
		}
		return new Node<ASTNode>(n);
	}

	static IExpression expr(Expression e) {
		if (e == null) {
			return null;
		} else if (e instanceof SimpleName) {
			return new SName((SimpleName) e);
		} else if (e instanceof QualifiedName) {
			return new QName((QualifiedName) e);
		} else if (e instanceof MethodInvocation) {
			return new MethodCall((MethodInvocation) e);
		} else if (e instanceof SuperMethodInvocation) {
			return new SuperMethodCall((SuperMethodInvocation) e);
		} else if (e instanceof ClassInstanceCreation) {
			return new NewInstance((ClassInstanceCreation) e);
		} else if (e instanceof FieldAccess) {
			return new FieldAcc((FieldAccess) e);
		} else if (e instanceof Assignment) {
			return new Assign((Assignment) e);
		} else if (e instanceof CastExpression) {
			return new Cast((CastExpression) e);
		} else if (e instanceof InstanceofExpression) {
			return new InstanceOf((InstanceofExpression) e);
		}
		return new Expr<Expression>(e);
	}

	static IType type(Type t) {
		return (IType) wrap(t);
	}

	static IName name(Name n) {
		return (IName) expr(n);
	}

	static ISimpleName simpleName(SimpleName n) {
		return n == null ? null : new SName(n);
	}

	static IJavadoc doc(Javadoc d) {
		return d == null ? null : new Doc(d);
	}

	static List<IExpression> exprs(List<?> l) {
		List<IExpression> result = new ArrayList<IExpression>();
		for (Object o : l) {
			result.add(expr((Expression) o));
		}
		return result;
	}

	static IAnnotation[] annotations(List<?> modifiers) {
		List<IAnnotation> result = new ArrayList<IAnnotation>();
		for (Object o : modifiers) {
			if (o instanceof Annotation) {
				result.add(new Anno((Annotation) o));
			}
		}
		return result.toArray(new IAnnotation[result.size()]);
	}

	static List<IVariableDeclaration> vars(List<?> l) {
		List<IVariableDeclaration> result = new ArrayList<IVariableDeclaration>();
		for (Object o : l) {
			result.add(new VarDecl((VariableDeclaration) o));
		}
		return result;
	}

	static class Node<N extends ASTNode> implements Traversable {
		final N n;

		Node(N n) {
			this.n = n;
		}

		Unit unit() {
			return (Unit) n.getRoot().getProperty(UNIT);
		}

		public int getStartPosition() {
			return n.getStartPosition();
		}

		public int getLength() {
			return n.getLength();
		}

		public int getLineNumber() {
			ASTNode root = n.getRoot();
			return root instanceof CompilationUnit ? Math.max(0, ((CompilationUnit) root).getLineNumber(n.getStartPosition())) : 0;
		}

		public String getFileName() {
			Unit u = unit();
			return u == null ? null : u.fileName;
		}

		public ICompilationUnit getCompilationUnit() {
			ASTNode root = n.getRoot();
			return root instanceof CompilationUnit ? new CUnit((CompilationUnit) root) : null;
		}

		/** The source text of the node. */
		String text() {
			return text(n);
		}

		String text(ASTNode node) {
			Unit u = unit();
			return u == null ? node.toString() : u.source.substring(node.getStartPosition(), node.getStartPosition() + node.getLength());
		}

		public boolean equals(Object o) {
			return o instanceof Node && ((Node<?>) o).n == n;
		}

		public int hashCode() {
			return System.identityHashCode(n);
		}

		public String toString() {
			return getFileName() + ":" + getLineNumber() + " " + n.getClass().getSimpleName();
		}
	}

	static final class CUnit extends Node<CompilationUnit> implements ICompilationUnit {
		CUnit(CompilationUnit n) {
			super(n);
		}

		public String getRelativeFileName() {
			Unit u = unit();
			return u == null ? null : u.relativeFileName;
		}

		public IPackageDeclaration getPackage() {
			return n.getPackage() == null ? null : new PackageDecl(n.getPackage());
		}

		public ITypeDeclaration[] getTypes() {
			return typeDecls(n.types());
		}

		public boolean isSuppressedByHeaderComment() {
			int end = n.getPackage() != null ? n.getPackage().getStartPosition()
					: n.types().isEmpty() ? n.getLength() : ((ASTNode) n.types().get(0)).getStartPosition();
			for (Object o : n.getCommentList()) {
				Comment c = (Comment) o;
				if (c.getStartPosition() < end && text(c).contains("$JL-SUPPRESS$")) {
					return true;
				}
			}
			return false;
		}

	}

	static ITypeDeclaration[] typeDecls(List<?> l) {
		List<ITypeDeclaration> result = new ArrayList<ITypeDeclaration>();
		for (Object o : l) {
			if (o instanceof AbstractTypeDeclaration) {
				result.add(new TypeDecl((AbstractTypeDeclaration) o));
			}
		}
		return result.toArray(new ITypeDeclaration[result.size()]);
	}

	static final class PackageDecl extends Node<PackageDeclaration> implements IPackageDeclaration {
		PackageDecl(PackageDeclaration n) {
			super(n);
		}

		public String[] getName() {
			return n.getName().getFullyQualifiedName().split("\\.");
		}
	}

	static final class ImportDecl extends Node<ImportDeclaration> implements IImportDeclaration {
		ImportDecl(ImportDeclaration n) {
			super(n);
		}

		public String getName() {
			return n.getName().getFullyQualifiedName();
		}

		public com.sap.tc.jtools.jlint.jom.interfaces.IBinding resolveBinding() {
			return JdtBindings.wrap(n.resolveBinding());
		}
	}

	static final class TypeDecl extends Node<AbstractTypeDeclaration> implements ITypeDeclaration {
		TypeDecl(AbstractTypeDeclaration n) {
			super(n);
		}

		public ISimpleName getName() {
			return simpleName(n.getName());
		}

		public int getModifiers() {
			return n.getModifiers();
		}

		public IJavadoc getJavadoc() {
			return doc(n.getJavadoc());
		}

		public IAnnotation[] getAnnotations() {
			return annotations(n.modifiers());
		}

		public IReferenceTypeBinding resolveBinding() {
			return JdtBindings.type(n.resolveBinding());
		}

		public ITypeDeclaration[] getTypes() {
			return typeDecls(n.bodyDeclarations());
		}

		public IMethodDeclaration[] getMethods() {
			List<IMethodDeclaration> result = new ArrayList<IMethodDeclaration>();
			for (Object o : n.bodyDeclarations()) {
				if (o instanceof MethodDeclaration) {
					result.add(new MethodDecl((MethodDeclaration) o));
				}
			}
			return result.toArray(new IMethodDeclaration[result.size()]);
		}

		public IFieldDeclaration[] getFields() {
			List<IFieldDeclaration> result = new ArrayList<IFieldDeclaration>();
			for (Object o : n.bodyDeclarations()) {
				if (o instanceof FieldDeclaration) {
					for (Object f : ((FieldDeclaration) o).fragments()) {
						result.add(new FieldDecl((VariableDeclarationFragment) f));
					}
				}
			}
			return result.toArray(new IFieldDeclaration[result.size()]);
		}

		public boolean isInterface() {
			return n instanceof TypeDeclaration && ((TypeDeclaration) n).isInterface();
		}

		public boolean isMemberTypeDeclaration() {
			return n.isMemberTypeDeclaration();
		}

		public boolean isLocalTypeDeclaration() {
			return n.isLocalTypeDeclaration();
		}

		public boolean isTopLevel() {
			return n.isPackageMemberTypeDeclaration();
		}

		public IType getSuperClassType() {
			return n instanceof TypeDeclaration ? type(((TypeDeclaration) n).getSuperclassType()) : null;
		}

		public List<IType> getSuperInterfaceTypes() {
			List<IType> result = new ArrayList<IType>();
			List<?> l = n instanceof TypeDeclaration ? ((TypeDeclaration) n).superInterfaceTypes()
					: n instanceof EnumDeclaration ? ((EnumDeclaration) n).superInterfaceTypes() : new ArrayList<Object>();
			for (Object o : l) {
				result.add(type((Type) o));
			}
			return result;
		}
	}

	static final class MethodDecl extends Node<MethodDeclaration> implements IMethodDeclaration {
		MethodDecl(MethodDeclaration n) {
			super(n);
		}

		public String getName() {
			return n.getName().getIdentifier();
		}

		public int getModifiers() {
			return n.getModifiers();
		}

		public IJavadoc getJavadoc() {
			return doc(n.getJavadoc());
		}

		public IAnnotation[] getAnnotations() {
			return annotations(n.modifiers());
		}

		public boolean isConstructor() {
			return n.isConstructor();
		}

		public IType getReturnType() {
			return n.isConstructor() ? null : type(n.getReturnType2());
		}

		public List<IVariableDeclaration> parameters() {
			return vars(n.parameters());
		}

		public List<IName> thrownExceptions() {
			List<IName> result = new ArrayList<IName>();
			for (Object o : n.thrownExceptionTypes()) {
				Type t = (Type) o;
				if (t instanceof SimpleType) {
					result.add(name(((SimpleType) t).getName()));
				} else if (t instanceof NameQualifiedType) {
					result.add(name(((NameQualifiedType) t).getName()));
				}
			}
			return result;
		}

		public com.sap.tc.jtools.jlint.jom.interfaces.IMethodBinding resolveBinding() {
			return JdtBindings.method(n.resolveBinding());
		}
	}

	static final class FieldDecl extends Node<VariableDeclarationFragment> implements IFieldDeclaration {
		FieldDecl(VariableDeclarationFragment n) {
			super(n);
		}

		FieldDeclaration decl() {
			return (FieldDeclaration) n.getParent();
		}

		public String getName() {
			return n.getName().getIdentifier();
		}

		public IType getType() {
			return type(decl().getType());
		}

		public int getModifiers() {
			return decl().getModifiers();
		}

		public IJavadoc getJavadoc() {
			return doc(decl().getJavadoc());
		}

		public IAnnotation[] getAnnotations() {
			return annotations(decl().modifiers());
		}

		public IVariableBinding resolveBinding() {
			return JdtBindings.variable(n.resolveBinding());
		}
	}

	static final class VarDecl extends Node<VariableDeclaration> implements IVariableDeclaration {
		VarDecl(VariableDeclaration n) {
			super(n);
		}

		public ISimpleName getName() {
			return simpleName(n.getName());
		}

		public IType getType() {
			if (n instanceof SingleVariableDeclaration) {
				return type(((SingleVariableDeclaration) n).getType());
			}
			ASTNode p = n.getParent();
			Type t = p instanceof VariableDeclarationStatement ? ((VariableDeclarationStatement) p).getType()
					: p instanceof VariableDeclarationExpression ? ((VariableDeclarationExpression) p).getType()
					: p instanceof FieldDeclaration ? ((FieldDeclaration) p).getType() : null;
			return type(t);
		}

		public IVariableBinding resolveBinding() {
			return JdtBindings.variable(n.resolveBinding());
		}
	}

	static final class VarDeclStatement extends Node<VariableDeclarationStatement> implements IVariableDeclarationStatement {
		VarDeclStatement(VariableDeclarationStatement n) {
			super(n);
		}

		public IType getType() {
			return type(n.getType());
		}

	}

	static final class Anno extends Node<Annotation> implements IAnnotation {
		Anno(Annotation n) {
			super(n);
		}

		public IName getTypeName() {
			return name(n.getTypeName());
		}
	}

	static final class Doc extends Node<Javadoc> implements IJavadoc {
		Doc(Javadoc n) {
			super(n);
		}

		public String getText() {
			return text();
		}
	}

	static class TypeRef<T extends Type> extends Node<T> implements IType {
		TypeRef(T n) {
			super(n);
		}

		public ITypeBinding resolveBinding() {
			return JdtBindings.type(n.resolveBinding());
		}
	}

	static final class SimpleTypeRef extends TypeRef<SimpleType> implements ISimpleType {
		SimpleTypeRef(SimpleType n) {
			super(n);
		}

		public IName getName() {
			return name(n.getName());
		}

		public String resolveBoundName() {
			org.eclipse.jdt.core.dom.ITypeBinding b = n.resolveBinding();
			return b == null || b.isRecovered() ? n.getName().getFullyQualifiedName() : JdtBindings.typeName(b);
		}
	}

	static class Expr<E extends Expression> extends Node<E> implements IExpression {
		Expr(E n) {
			super(n);
		}

		public ITypeBinding resolveTypeBinding() {
			return JdtBindings.type(n.resolveTypeBinding());
		}
	}

	static class NameExpr<E extends Name> extends Expr<E> implements IName {
		NameExpr(E n) {
			super(n);
		}

		public com.sap.tc.jtools.jlint.jom.interfaces.IBinding resolveBinding() {
			return JdtBindings.wrap(n.resolveBinding());
		}
	}

	static final class SName extends NameExpr<SimpleName> implements ISimpleName {
		SName(SimpleName n) {
			super(n);
		}

		public String getIdentifier() {
			return n.getIdentifier();
		}
	}

	static final class QName extends NameExpr<QualifiedName> implements IQualifiedName {
		QName(QualifiedName n) {
			super(n);
		}

		public ISimpleName getName() {
			return simpleName(n.getName());
		}
	}

	static final class MethodCall extends Expr<MethodInvocation> implements IMethodInvocation {
		MethodCall(MethodInvocation n) {
			super(n);
		}

		public IExpression getExpression() {
			return expr(n.getExpression());
		}

		public String getName() {
			return n.getName().getIdentifier();
		}

		public List<IExpression> arguments() {
			return exprs(n.arguments());
		}

		public com.sap.tc.jtools.jlint.jom.interfaces.IMethodBinding resolveMethodBinding() {
			return JdtBindings.method(n.resolveMethodBinding());
		}
	}

	static final class SuperMethodCall extends Expr<SuperMethodInvocation> implements ISuperMethodInvocation {
		SuperMethodCall(SuperMethodInvocation n) {
			super(n);
		}

		public String getName() {
			return n.getName().getIdentifier();
		}

		public List<IExpression> arguments() {
			return exprs(n.arguments());
		}

		public com.sap.tc.jtools.jlint.jom.interfaces.IMethodBinding resolveMethodBinding() {
			return JdtBindings.method(n.resolveMethodBinding());
		}
	}

	static final class ConstructorCall extends Node<ConstructorInvocation> implements IConstructorInvocation {
		ConstructorCall(ConstructorInvocation n) {
			super(n);
		}

		public List<IExpression> arguments() {
			return exprs(n.arguments());
		}

		public com.sap.tc.jtools.jlint.jom.interfaces.IMethodBinding resolveConstructorBinding() {
			return JdtBindings.method(n.resolveConstructorBinding());
		}
	}

	static final class SuperConstructorCall extends Node<SuperConstructorInvocation> implements ISuperConstructorInvocation {
		SuperConstructorCall(SuperConstructorInvocation n) {
			super(n);
		}

		public List<IExpression> arguments() {
			return exprs(n.arguments());
		}

		public com.sap.tc.jtools.jlint.jom.interfaces.IMethodBinding resolveConstructorBinding() {
			return JdtBindings.method(n.resolveConstructorBinding());
		}
	}

	static final class NewInstance extends Expr<ClassInstanceCreation> implements IClassInstanceCreation {
		NewInstance(ClassInstanceCreation n) {
			super(n);
		}

		public IType getType() {
			return type(n.getType());
		}

		public IExpression getExpression() {
			return expr(n.getExpression());
		}

		public List<IExpression> arguments() {
			return exprs(n.arguments());
		}

		public com.sap.tc.jtools.jlint.jom.interfaces.IMethodBinding resolveConstructorBinding() {
			return JdtBindings.method(n.resolveConstructorBinding());
		}
	}

	static final class FieldAcc extends Expr<FieldAccess> implements IFieldAccess {
		FieldAcc(FieldAccess n) {
			super(n);
		}

		public IExpression getExpression() {
			return expr(n.getExpression());
		}

		public String getName() {
			return n.getName().getIdentifier();
		}

		public IVariableBinding resolveBinding() {
			return JdtBindings.variable(n.resolveFieldBinding());
		}
	}

	static final class Assign extends Expr<Assignment> implements IAssignment {
		Assign(Assignment n) {
			super(n);
		}

	}

	static final class Cast extends Expr<CastExpression> implements ICastExpression {
		Cast(CastExpression n) {
			super(n);
		}

		public IType getType() {
			return type(n.getType());
		}

		public IExpression getExpression() {
			return expr(n.getExpression());
		}
	}

	static final class InstanceOf extends Expr<InstanceofExpression> implements IInstanceofExpression {
		InstanceOf(InstanceofExpression n) {
			super(n);
		}

		public IType getRightOperand() {
			return type(n.getRightOperand());
		}
	}
}

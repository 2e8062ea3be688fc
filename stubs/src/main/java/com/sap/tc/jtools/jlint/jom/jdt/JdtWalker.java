// Stand-in for the checker framework's tree walk (jlint.jom): walks an Eclipse JDT syntax tree and
// calls the check's visit / endVisit with the model node of each JDT node.
package com.sap.tc.jtools.jlint.jom.jdt;

import org.eclipse.jdt.core.dom.*;

import com.sap.tc.jtools.jlint.jom.JomTestVisitor;
import com.sap.tc.jtools.jlint.jom.interfaces.*;

public class JdtWalker extends ASTVisitor {

	private final JomTestVisitor check;

	public JdtWalker(JomTestVisitor check) {
		this.check = check;
	}

	private static <T> T w(ASTNode n, java.lang.Class<T> type) {
		return type.cast(JdtNodes.wrap(n));
	}

	public boolean visit(FieldDeclaration node) {
		boolean result = false;
		for (Object f : node.fragments()) {
			result |= check.visit(w((ASTNode) f, IFieldDeclaration.class));
		}
		return result;
	}

	public void endVisit(FieldDeclaration node) {
		for (Object f : node.fragments()) {
			check.endVisit(w((ASTNode) f, IFieldDeclaration.class));
		}
	}

	public boolean visit(VariableDeclarationFragment node) {
		return node.getParent() instanceof FieldDeclaration || check.visit(w(node, IVariableDeclaration.class));
	}

	public void endVisit(VariableDeclarationFragment node) {
		if (!(node.getParent() instanceof FieldDeclaration)) {
			check.endVisit(w(node, IVariableDeclaration.class));
		}
	}

	public boolean visit(CompilationUnit node) {
		return check.visit(w(node, ICompilationUnit.class));
	}

	public void endVisit(CompilationUnit node) {
		check.endVisit(w(node, ICompilationUnit.class));
	}

	public boolean visit(TypeDeclaration node) {
		return check.visit(w(node, ITypeDeclaration.class));
	}

	public void endVisit(TypeDeclaration node) {
		check.endVisit(w(node, ITypeDeclaration.class));
	}

	public boolean visit(EnumDeclaration node) {
		return check.visit(w(node, ITypeDeclaration.class));
	}

	public void endVisit(EnumDeclaration node) {
		check.endVisit(w(node, ITypeDeclaration.class));
	}

	public boolean visit(AnnotationTypeDeclaration node) {
		return check.visit(w(node, ITypeDeclaration.class));
	}

	public void endVisit(AnnotationTypeDeclaration node) {
		check.endVisit(w(node, ITypeDeclaration.class));
	}

	public boolean visit(RecordDeclaration node) {
		return check.visit(w(node, ITypeDeclaration.class));
	}

	public void endVisit(RecordDeclaration node) {
		check.endVisit(w(node, ITypeDeclaration.class));
	}

	public boolean visit(MethodDeclaration node) {
		return check.visit(w(node, IMethodDeclaration.class));
	}

	public void endVisit(MethodDeclaration node) {
		check.endVisit(w(node, IMethodDeclaration.class));
	}

	public boolean visit(SingleVariableDeclaration node) {
		return check.visit(w(node, IVariableDeclaration.class));
	}

	public void endVisit(SingleVariableDeclaration node) {
		check.endVisit(w(node, IVariableDeclaration.class));
	}

	public boolean visit(VariableDeclarationStatement node) {
		return check.visit(w(node, IVariableDeclarationStatement.class));
	}

	public void endVisit(VariableDeclarationStatement node) {
		check.endVisit(w(node, IVariableDeclarationStatement.class));
	}

	public boolean visit(PackageDeclaration node) {
		return check.visit(w(node, IPackageDeclaration.class));
	}

	public void endVisit(PackageDeclaration node) {
		check.endVisit(w(node, IPackageDeclaration.class));
	}

	public boolean visit(ImportDeclaration node) {
		return check.visit(w(node, IImportDeclaration.class));
	}

	public void endVisit(ImportDeclaration node) {
		check.endVisit(w(node, IImportDeclaration.class));
	}

	public boolean visit(MarkerAnnotation node) {
		return check.visit(w(node, IAnnotation.class));
	}

	public void endVisit(MarkerAnnotation node) {
		check.endVisit(w(node, IAnnotation.class));
	}

	public boolean visit(NormalAnnotation node) {
		return check.visit(w(node, IAnnotation.class));
	}

	public void endVisit(NormalAnnotation node) {
		check.endVisit(w(node, IAnnotation.class));
	}

	public boolean visit(SingleMemberAnnotation node) {
		return check.visit(w(node, IAnnotation.class));
	}

	public void endVisit(SingleMemberAnnotation node) {
		check.endVisit(w(node, IAnnotation.class));
	}

	public boolean visit(SimpleType node) {
		return check.visit(w(node, ISimpleType.class));
	}

	public void endVisit(SimpleType node) {
		check.endVisit(w(node, ISimpleType.class));
	}

	public boolean visit(SimpleName node) {
		return check.visit(w(node, ISimpleName.class));
	}

	public void endVisit(SimpleName node) {
		check.endVisit(w(node, ISimpleName.class));
	}

	public boolean visit(QualifiedName node) {
		return check.visit(w(node, IQualifiedName.class));
	}

	public void endVisit(QualifiedName node) {
		check.endVisit(w(node, IQualifiedName.class));
	}

	public boolean visit(MethodInvocation node) {
		return check.visit(w(node, IMethodInvocation.class));
	}

	public void endVisit(MethodInvocation node) {
		check.endVisit(w(node, IMethodInvocation.class));
	}

	public boolean visit(SuperMethodInvocation node) {
		return check.visit(w(node, ISuperMethodInvocation.class));
	}

	public void endVisit(SuperMethodInvocation node) {
		check.endVisit(w(node, ISuperMethodInvocation.class));
	}

	public boolean visit(ConstructorInvocation node) {
		return check.visit(w(node, IConstructorInvocation.class));
	}

	public void endVisit(ConstructorInvocation node) {
		check.endVisit(w(node, IConstructorInvocation.class));
	}

	public boolean visit(SuperConstructorInvocation node) {
		return check.visit(w(node, ISuperConstructorInvocation.class));
	}

	public void endVisit(SuperConstructorInvocation node) {
		check.endVisit(w(node, ISuperConstructorInvocation.class));
	}

	public boolean visit(ClassInstanceCreation node) {
		return check.visit(w(node, IClassInstanceCreation.class));
	}

	public void endVisit(ClassInstanceCreation node) {
		check.endVisit(w(node, IClassInstanceCreation.class));
	}

	public boolean visit(FieldAccess node) {
		return check.visit(w(node, IFieldAccess.class));
	}

	public void endVisit(FieldAccess node) {
		check.endVisit(w(node, IFieldAccess.class));
	}

	public boolean visit(Assignment node) {
		return check.visit(w(node, IAssignment.class));
	}

	public void endVisit(Assignment node) {
		check.endVisit(w(node, IAssignment.class));
	}

	public boolean visit(CastExpression node) {
		return check.visit(w(node, ICastExpression.class));
	}

	public void endVisit(CastExpression node) {
		check.endVisit(w(node, ICastExpression.class));
	}

	public boolean visit(InstanceofExpression node) {
		return check.visit(w(node, IInstanceofExpression.class));
	}

	public void endVisit(InstanceofExpression node) {
		check.endVisit(w(node, IInstanceofExpression.class));
	}
}

/*
 * Holds what is needed to create a resource: the destination, kept by AbstractCreateDescriptor,
 * and an optional content-and-properties descriptor that is returned as given.
 */
package com.sap.netweaver.bc.rf.common.namespace;

public class ResourceCreateDescriptor extends AbstractCreateDescriptor implements IResourceCreateDescriptor {

	protected IContentAndPropertiesDescriptor contentAndPropertiesDescriptor;

	public ResourceCreateDescriptor(IDestinationDescriptor destinationDescriptor) {
		super(destinationDescriptor);
		// Without a content descriptor the field is null, so the getter returns null for instances
		// built this way.
		this.contentAndPropertiesDescriptor = null;
	}

	public ResourceCreateDescriptor(IDestinationDescriptor destinationDescriptor,
	        IContentAndPropertiesDescriptor contentAndPropertiesDescriptor) {
		super(destinationDescriptor);
		this.contentAndPropertiesDescriptor = contentAndPropertiesDescriptor;
	}

	public IContentAndPropertiesDescriptor getContentAndPropertiesDescriptor() {
		return this.contentAndPropertiesDescriptor;
	}
}

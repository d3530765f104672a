/*
 * Tries to give focus to a focus requester. For each of its requester nodes in turn, it searches
 * for the first focus target that accepts focus. It looks first at the requester node itself and
 * the delegates it holds, then at the nodes below it. A delegating node is opened in place when
 * exactly one of its delegates has bit 0x400 in kindSet, and through a stack when several do. The
 * first successful FocusTargets.requestFocus ends the whole search, and an empty requester list
 * fails the first check before anything is searched.
 */
package app.pridedex.ui

// Compose's FocusRequester.requestFocus(), as the decompiler inlined it into case 7 of
// CallbackLambda (focus-requester node walk). Moved here unchanged; case 7 now calls
// FocusRequester.requestFocus() instead. This file stays out of the build.

import app.collections.NodeVector
import app.focus.FocusRequestHandle
import app.focus.FocusRequestNode
import app.focus.FocusTarget
import app.focus.FocusTargets
import app.modifier.ModifierNode
import app.nodes.DelegatingModifierNode
import app.nodes.NodeTraversal

private fun callbackLambdaLibraryCases(focusRequester: FocusRequestHandle) {
    run {
                val requesterNodes = focusRequester.focusRequesterNodes
                // An unattached requester has no nodes, so this throws IllegalStateException with
                // the help text instead of silently doing nothing.
                check(requesterNodes.isNotEmpty()) {
                    "\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n"
                }
                val size = requesterNodes.size
                if (size > 0) {
                    val content = requesterNodes.content
                    var i = 0
                    // Visit each requester node and then its children; stop at the first focus target that takes focus.
                    outer@ do {
                        // Each entry of the requester's node vector is cast as both a request node
                        // and a modifier node, so any other type there fails with
                        // ClassCastException.
                        val requesterNode = (content[i] as FocusRequestNode) as ModifierNode
                        var node: ModifierNode? = requesterNode.node
                        // The stack is created only when a delegating node has two or more
                        // matching delegates, so the common single-delegate path allocates
                        // nothing.
                        var stack: NodeVector<ModifierNode>? = null
                        while (node != null) {
                            if (node is FocusTarget) {
                                // A false return means this target refused, so the walk goes on to
                                // the next candidate instead of stopping.
                                if (FocusTargets.requestFocus(node)) {
                                    break@outer
                                }
                            } else if ((node.kindSet and 0x400) != 0 && node is DelegatingModifierNode) {
                                // Walks the delegate chain through child links and counts only the
                                // delegates that have bit 0x400.
                                var delegate = node.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        // With one match, node becomes that delegate and the outer
                                        // while loop examines it next. From a second match on, the
                                        // earlier match is pushed and node is cleared, so both are
                                        // handled through the stack.
                                        if (++count == 1) {
                                            node = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (node != null) {
                                                stack.add(node)
                                                node = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // Example: delegates A (bit set), B (clear), C (bit set) give
                                // count 2. The stack then holds A and C, node is null, and C is
                                // popped first.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Reached when count is 0 or at least 2, or when a focus target
                            // refused; the next candidate comes from the stack.
                            node = NodeTraversal.pop(stack)
                        }
                        val root = requesterNode.node
                        // The descent below the requester reads child links, which are only
                        // checked here for attached nodes, so an unattached root throws.
                        check(root.isAttached) { "visitChildren called on an unattached node" }
                        val branches = NodeVector(arrayOfNulls<ModifierNode>(16))
                        val child = root.child
                        // With no direct child in the chain, the search continues from the root's
                        // children gathered by addChildrenOf.
                        if (child == null) {
                            NodeTraversal.addChildrenOf(branches, root)
                        } else {
                            branches.add(child)
                        }
                        while (branches.isNotEmpty()) {
                            var branch: ModifierNode? = branches.removeAt(branches.size - 1)
                            // A clear aggregate bit means no node further down this chain has bit
                            // 0x400, so the chain is skipped and only its children are queued.
                            if ((branch.aggregateChildKindSet and 0x400) == 0) {
                                NodeTraversal.addChildrenOf(branches, branch)
                                continue
                            }
                            while (branch != null) {
                                // Only the first node in the chain with bit 0x400 is searched; the
                                // break below leaves the chain without queuing anything beneath
                                // it.
                                if ((branch.kindSet and 0x400) != 0) {
                                    var branchStack: NodeVector<ModifierNode>? = null
                                    while (branch != null) {
                                        if (branch is FocusTarget) {
                                            if (FocusTargets.requestFocus(branch)) {
                                                break@outer
                                            }
                                        } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingModifierNode) {
                                            var delegate = branch.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        branch = delegate
                                                    } else {
                                                        if (branchStack == null) {
                                                            branchStack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                        }
                                                        if (branch != null) {
                                                            branchStack.add(branch)
                                                            branch = null
                                                        }
                                                        branchStack.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            // Same single-match rule as above: the one matching
                                            // delegate replaces branch and is checked on the next
                                            // pass.
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        branch = NodeTraversal.pop(branchStack)
                                    }
                                    break
                                }
                                // Moves down the chain until a node with bit 0x400 appears; the
                                // aggregate check above has already found that one is further
                                // down.
                                branch = branch.child
                            }
                        }
                    } while (++i < size)
                }
    }
}

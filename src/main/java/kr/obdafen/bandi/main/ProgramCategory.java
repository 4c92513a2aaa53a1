/*
 * Six named category constants, including NONE, with no fields or methods attached.
 */
package kr.obdafen.bandi.main;

public enum ProgramCategory {
    PROGRAM_AOD_LIST,
    PROGRAM_CONTENT,
    PROGRAM_MUSIC_LIST,
    PROGRAM_BOOK_LIST,
    PROGRAM_BANDI_TALK,
    NONE
}
